package unnamed;

public abstract class SharedState {
    /**
     * Shared scheduler built on the default executor.
     */
    public static final TaskScheduler scheduler = new TaskScheduler(ExecutorFactory.create());

    public static final Object sInstanceLock = new Object();

    /**
     * This is volatile, so a listener set on one thread is seen by readers on other threads.
     */
    public static volatile LifecycleListener sLifecycleListener = null;
}
