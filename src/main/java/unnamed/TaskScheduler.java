package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs work off the main thread: an instance passes tasks to the executor it is built on, and
 * schedule sends a screen's background work to the app's shared pool.
 */
public class TaskScheduler implements Executor {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Starts task on TaskRunner's background pool. config is the job the task belongs to; the
     * task reports back through its own callbacks, so config is not consulted here.
     */
    public static void schedule(Object config, Runnable task) {
        TaskRunner.executor.execute(task);
    }
}
