/*
 * Passes each submitted task straight to the wrapped executor service, while holding an
 * ObjectCleaner in a public field for other code to read.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {

    public final Executor delegate;
    public final ObjectCleaner callback;

    public DelegatingExecutor(ExecutorService executorService, ObjectCleaner callback) {
        this.delegate = executorService;
        this.callback = callback;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
