// Stand-in for kotlinx's CoroutineScheduler: a pool of named daemon workers that runs dispatched blocks.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolScheduler extends ThreadPoolExecutor {
    public ThreadPoolScheduler(long idleWorkerKeepAliveNs, String schedulerName, int corePoolSize, int maxPoolSize) {
        // The queue is unbounded, so the pool never grows past corePoolSize; maxPoolSize is kept as a bound only.
        super(corePoolSize, Math.max(corePoolSize, maxPoolSize), idleWorkerKeepAliveNs,
                TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>(), new WorkerFactory(schedulerName));
        allowCoreThreadTimeOut(true);
    }

    /** dispatch with default arguments; mask says which defaults apply (6: a plain dispatch, 2: a yield). Both run the block on the pool. */
    public static void dispatchTask(ThreadPoolScheduler scheduler, Runnable block, int mask) {
        scheduler.execute(block);
    }

    private static final class WorkerFactory implements java.util.concurrent.ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        WorkerFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
