// Stand-in for Guava AbstractFuture's Failure: the state of a future that failed, with its exception.
package unnamed;

public final class FailureState {
    /** Used when a FailureState cannot be created for the real exception. */
    public static final FailureState FALLBACK = new FailureState(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public FailureState(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }
}
