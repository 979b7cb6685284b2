// Stand-in for Guava AbstractFuture's Cancellation: the state of a cancelled future.
package unnamed;

public final class CancelState {
    public final boolean mayInterrupt;

    public CancelState(boolean mayInterrupt) {
        this.mayInterrupt = mayInterrupt;
    }
}
