/*
 * Counts started and resumed activities for the whole process and reports resume through a
 * LifecycleTracker, shared as INSTANCE. A pause that has not yet been sent waits on handler as
 * delayedPause, so a quick resume can cancel it instead of sending a second ON_RESUME.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycle implements LifecycleOwnerBase {

    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();

    public int startedCount;

    public int resumedCount;

    /**
     * Both start true, so the first resumed activity sends ON_RESUME.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public Handler handler;

    public final LifecycleTracker registry = new LifecycleTracker(this);

    public final OnDismissCallback delayedPause = new OnDismissCallback(this, 10);

    public final MultiRoleDelegate delayedStop = new MultiRoleDelegate(this, 14);

    /*
     * On the first resumed activity, sends ON_RESUME once or cancels the pending pause.
     */
    public final void activityResumed() {
        int value = ++resumedCount;
        if(value == 1) {
            if(pauseSent) {
                registry.handleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                // The pause was never sent, so the pending delayedPause is dropped and the
                // lifecycle stays resumed.
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        return registry;
    }
}
