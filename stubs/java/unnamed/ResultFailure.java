// Stand-in for Kotlin's Result.Failure: only the members the app calls.
package unnamed;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
