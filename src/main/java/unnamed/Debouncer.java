package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its action once calls to schedule have paused for DELAY_MS; each call restarts the wait.
 */
public class Debouncer {
    public static final long DELAY_MS = 300L;

    public final Runnable action;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Debouncer(Runnable action) {
        this.action = action;
    }

    public final void schedule() {
        handler.removeCallbacks(action);
        handler.postDelayed(action, DELAY_MS);
    }

    public final void cancel() {
        handler.removeCallbacks(action);
    }
}
