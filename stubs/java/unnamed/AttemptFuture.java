// Stand-in for a retrying future's handle to one submission: completed with that submission's outcome.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class AttemptFuture extends AbstractFuture {
    public final ResultReport owner;
    public final int epoch;

    public AttemptFuture(ResultReport owner, int epoch) {
        this.owner = owner;
        this.epoch = epoch;
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
