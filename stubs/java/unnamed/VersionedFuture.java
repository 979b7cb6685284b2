// Stand-in for a retrying future's attempt: a settable future tagged with the epoch it belongs to.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class VersionedFuture extends AbstractFuture {
    public final int version;

    public VersionedFuture(int version) {
        this.version = version;
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
