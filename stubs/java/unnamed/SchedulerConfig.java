// Stand-in for two scheduler settings under one name: datatransport's SchedulerConfig and kotlinx's scheduler defaults.
package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SchedulerConfig {
    public static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60L);
    public static final String SCHEDULER_NAME = "DefaultDispatcher";
    public static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int MAX_POOL_SIZE = 2097150;

    public final Map configs;

    public SchedulerConfig(Map configs) {
        this.configs = configs;
    }

    // Waits until the backend's next allowed call, then backs off by the priority's delta,
    // doubling with each attempt, up to the priority's maximum.
    public long getDelay(UploadPriority priority, long nextCallTime, int attemptNumber) {
        PriorityConfig config = (PriorityConfig) configs.get(priority);
        long untilNextCall = Math.max(0L, nextCallTime - System.currentTimeMillis());
        long backoff = config.delta << Math.min(Math.max(attemptNumber - 1, 0), 20);
        return Math.min(Math.max(untilNextCall, backoff), config.maxAllowedDelay);
    }
}
