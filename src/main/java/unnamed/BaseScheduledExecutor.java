/*
 * Abstract scheduler whose enqueue passes a queued task to the subclass's scheduleTask, with
 * nanoseconds as the time unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class BaseScheduledExecutor implements Scheduler {

    public void enqueue(QueuedTask delayedTask) {
        scheduleTask(delayedTask, TimeUnit.NANOSECONDS);
    }

    public abstract Scheduler scheduleTask(Runnable task, TimeUnit unit);
}
