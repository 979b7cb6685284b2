package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Runs animation tasks on the main thread, about sixty frames a second. tasks maps each running
 * task to the time it started; pendingFrame is the frame posted to the handler, null when none is
 * queued. A cancelled runner posts no more frames.
 */
public final class AnimationRunner {
    public static final long FRAME_DELAY = 16L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedHashMap tasks = new LinkedHashMap();
    public ActionRunnable pendingFrame = null;
    public boolean cancelled = false;

    public final void start(AnimationTask task) {
        tasks.put(task, Long.valueOf(SystemClock.uptimeMillis()));
        // The first frame is drawn at once, so the task shows before the next frame is due.
        task.step(0L);
        scheduleFrame();
    }

    public final void scheduleFrame() {
        if (cancelled || pendingFrame != null || tasks.isEmpty()) {
            return;
        }
        pendingFrame = new ActionRunnable(this, 20);
        handler.postDelayed(pendingFrame, FRAME_DELAY);
    }

    /** One frame: every task draws its state for the time since it started; finished tasks leave. */
    public final void onFrame() {
        pendingFrame = null;
        if (cancelled) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A copy, as tasks are removed while the frame runs.
        Iterator iterator = new ArrayList(tasks.keySet()).iterator();
        while (iterator.hasNext()) {
            AnimationTask task = (AnimationTask) iterator.next();
            if (task.cancelled || task.step(now - ((Long) tasks.get(task)).longValue())) {
                tasks.remove(task);
            }
        }
        scheduleFrame();
    }
}
