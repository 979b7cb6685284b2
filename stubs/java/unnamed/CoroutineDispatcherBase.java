// Stand-in for kotlinx's ExecutorCoroutineDispatcher: a dispatcher backed by an executor that can be closed.
package unnamed;

import java.util.concurrent.Executor;

public abstract class CoroutineDispatcherBase extends DispatcherWrapper {
    public abstract Executor getExecutor();

    public abstract void close();
}
