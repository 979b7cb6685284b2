// Stand-in for media3's post-or-run: runs the task at once on the handler's own thread, else posts it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Notifier {

    private Notifier() {
    }

    /** True when the task ran or was queued; false when the handler's looper has quit. */
    public static boolean post(Handler handler, Runnable task) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
