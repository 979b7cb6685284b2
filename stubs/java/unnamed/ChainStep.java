// Stand-in for a future-chaining library's chained stage: hands the input on to the next function on the executor.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ChainStep implements AsyncFunction {
    public final DelegateWrapper wrapper;
    public final int kind;
    public final AsyncFunction next;
    public final Executor executor;

    public ChainStep(DelegateWrapper wrapper, int kind, AsyncFunction next, Executor executor) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.next = next;
        this.executor = executor;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.transformAsync(Futures.immediateFuture(input), next, executor);
    }
}
