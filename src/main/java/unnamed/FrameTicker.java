package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener's onFrameStart every interval milliseconds on the main thread while
 * running.
 */
public final class FrameTicker {

    public final FrameListener listener;
    public final int interval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running = false;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            listener.onFrameStart();
            // The listener may have stopped the ticker.
            if (running) handler.postDelayed(this, interval);
        }
    };

    public FrameTicker(FrameListener listener, int interval) {
        this.listener = listener;
        this.interval = interval;
    }

    /**
     * Starts ticking; with now true the first frame runs at once, otherwise after one interval.
     * A running ticker is restarted.
     */
    public final void start(boolean now) {
        handler.removeCallbacks(tick);
        running = true;
        if (now) handler.post(tick);
        else handler.postDelayed(tick, interval);
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
