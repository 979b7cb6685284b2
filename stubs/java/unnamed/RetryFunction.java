// Stand-in for a retrying future's fallback: a failed attempt starts a new one in the same epoch.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class RetryFunction implements AsyncFunction {
    private final ResultReport owner;
    private final int epoch;

    public RetryFunction(ResultReport owner, int epoch) {
        this.owner = owner;
        this.epoch = epoch;
    }

    @Override
    public ListenableFuture apply(Object failure) {
        return owner.runAttempt(epoch);
    }
}
