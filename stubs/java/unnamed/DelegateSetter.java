// Stand-in for Guava AbstractFuture's SetFuture: once the input future finishes, its state is copied to the owner.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegateSetter implements Runnable {
    public final BaseFuture owner;
    public final ListenableFuture future;

    public DelegateSetter(BaseFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // Only while the owner still waits on this setter; a cancelled owner keeps its state.
        if (owner.value != this) {
            return;
        }
        if (BaseFuture.STATE_HELPER.casValue(owner, this, BaseFuture.getFutureValue(future))) {
            BaseFuture.complete(owner);
        }
    }
}
