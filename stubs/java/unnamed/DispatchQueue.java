// Stand-in for a library's handler wrapper: only the members the app calls.
package unnamed;

import android.os.Handler;

public class DispatchQueue {
    public final Handler handler;

    public DispatchQueue(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
