// Stand-in for a tracing library's wrapped AsyncFunction: hands on to the function it wraps.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class TracedAsyncFunction implements AsyncFunction {
    private final TraceSpan span;
    private final int kind;
    private final AsyncFunction function;

    public TracedAsyncFunction(TraceSpan span, int kind, AsyncFunction function) {
        this.span = span;
        this.kind = kind;
        this.function = function;
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        return function.apply(input);
    }
}
