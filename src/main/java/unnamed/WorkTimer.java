/*
 * Keeps timer records and listeners per WorkSpecId in two HashMaps, guarded by one lock object.
 * stopTimer removes an id's timer. Only if a timer was present does it log the stop and drop that
 * id's listener, so an unknown id changes nothing.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = ProfileState.tagOf("WorkTimer");
    public final ListenerHub executor;
    public final HashMap timers = new HashMap();
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();

    public WorkTimer(ListenerHub executor) {
        this.executor = executor;
    }

    public final void stopTimer(WorkSpecId workSpecId) {
        synchronized (this.lock) {
            // The listener is removed only when a timer existed for the id, and both removals
            // happen under the same lock.
            if (((TimerRecord) this.timers.remove(workSpecId)) != null) {
                ProfileState logger = ProfileState.logger();
                String str = TAG;
                logger.log(str, "Stopping timer for ".concat(String.valueOf(workSpecId)));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
