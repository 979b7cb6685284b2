// Stand-in for Firebase's sequential executor over a background executor: hands on to Guava's.
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class ExecutorWrapper {

    private ExecutorWrapper() {
    }

    /** Runs the submitted tasks one at a time, in order, on executor. */
    public static Executor wrap(Executor executor) {
        return MoreExecutors.newSequentialExecutor(executor);
    }
}
