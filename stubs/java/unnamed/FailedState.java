// Stand-in for kotlinx's CompletedExceptionally: the final state of a job that failed, with its cause.
package unnamed;

public class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
