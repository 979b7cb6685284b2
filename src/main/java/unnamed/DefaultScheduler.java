/*
 * Supplies one shared dispatcher that runs coroutine blocks on a thread pool built in the static
 * initializer. dispatch, dispatchYield and getExecutor all route through that pool, and close is
 * refused.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultScheduler extends CoroutineDispatcherBase {
    @Override
    public String toString() { return "Dispatchers.Default"; }

    public static final DefaultScheduler INSTANCE;

    public ThreadPoolScheduler scheduler;

    static {
        // The scheduler is assigned before INSTANCE is published, so the shared instance always
        // has a pool.
        DefaultScheduler instance = new DefaultScheduler();
        instance.scheduler = new ThreadPoolScheduler(SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS,
                SchedulerConfig.SCHEDULER_NAME, SchedulerConfig.CORE_POOL_SIZE, SchedulerConfig.MAX_POOL_SIZE);
        INSTANCE = instance;
    }

    @Override
    public void dispatch(CoroutineContextHolder context, Runnable block) {
        // Passes 6 to dispatchTask, where dispatchYield passes 2.
        ThreadPoolScheduler.dispatchTask(scheduler, block, 6);
    }

    @Override
    public void dispatchYield(CoroutineContextHolder context, Runnable block) {
        ThreadPoolScheduler.dispatchTask(scheduler, block, 2);
    }
    @Override
    public DispatcherWrapper limitedParallelism(int parallelism) {
        // the requested parallelism is validated before use
        CoreUtil.checkParallelism(parallelism);
        // Any limit at or above CORE_POOL_SIZE returns this dispatcher itself instead of a wrapper
        // from the base class.
        if (parallelism >= SchedulerConfig.CORE_POOL_SIZE) return this;
        return super.limitedParallelism(parallelism);
    }

    @Override
    public Executor getExecutor() {
        return scheduler;
    }
    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
