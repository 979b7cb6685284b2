// Stand-in for androidx core's HandlerCompat.createAsync from API 28: hands on to Handler.createAsync.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {

    private AsyncHandlers() {
    }

    /** A handler on looper whose messages are asynchronous (not held back by sync barriers). */
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
