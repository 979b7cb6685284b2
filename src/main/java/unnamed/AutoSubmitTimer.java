package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its tick once a second on the main thread while running. Stopping it drops the pending
 * tick, so no tick arrives after setRunning(false).
 */
public class AutoSubmitTimer implements Runnable {
    public static final long INTERVAL_MS = 1000L;

    public final Runnable tick;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running = false;
    public int kind = 0;
    // The note screen keeps its toolbar's light or dark look here (kind 5).
    public boolean lightMode = true;

    public AutoSubmitTimer(Runnable tick) {
        this.tick = tick;
    }

    public AutoSubmitTimer(int kind) {
        this.tick = null;
        this.kind = kind;
    }

    public final void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
    }

    public final void setRunning(boolean run) {
        handler.removeCallbacks(this);
        running = run;
        if (run) {
            handler.postDelayed(this, INTERVAL_MS);
        }
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        handler.postDelayed(this, INTERVAL_MS);
        if (tick != null) {
            tick.run();
        }
    }
}
