package unnamed;

/**
 * A scheduled task around a Runnable; kind 1 runs it once, and a failure is logged instead of
 * ending the scheduler's thread.
 */
public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            android.util.Log.e("TaskWrapper", "Scheduled task failed", e);
        }
    }
}
