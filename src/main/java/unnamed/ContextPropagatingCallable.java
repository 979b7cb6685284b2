/*
 * Wraps an AsyncCallable so that it runs with a stored TraceContext made current. The caller's
 * context is put back afterwards, whether the call returns or throws.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class ContextPropagatingCallable implements AsyncCallable {
    public final TraceContext context;
    public final AsyncCallable callable;

    public ContextPropagatingCallable(TraceContext context, AsyncCallable callable) {
        this.context = context;
        this.callable = callable;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() throws Exception {
        ContextSnapshot snapshot = ContextStorage.capture();
        // swap returns the context that was current, and it is kept so the finally block can
        // reinstate it.
        TraceContext previous = ContextStorage.swap(snapshot, this.context);
        ListenableFuture future;
        try {
            future = this.callable.call();
        } catch (Throwable e) {
            // Any throwable is reported and rethrown unchanged; the finally block still restores
            // the previous context.
            ErrorReporter.report(e);
            throw e;
        } finally {
            ContextStorage.swap(snapshot, previous);
        }
        // A null future from the wrapped callable becomes a NullPointerException here, after the
        // context is already restored.
        return Objects.requireNonNull(future);
    }

    @Override
    public final String toString() {
        return "propagating=[" + this.callable + "]";
    }
}
