// Stand-in for a library's default executor factory: one background thread pool.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorFactory {
    public static Executor create() {
        return Executors.newCachedThreadPool();
    }
}
