// Stand-in for kotlinx's ResumeAwaitOnCompletion: when the awaited job completes, resumes the waiter with its value or failure.
package unnamed;

public final class ResumeHandler {
    public final ResumableContinuation continuation;
    public final int kind;

    public ResumeHandler(ResumableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    public void invoke(Object state) {
        if (state instanceof FailedState) {
            continuation.resumeWith(((FailedState) state).cause);
        } else {
            continuation.resumeWith(StateBoxing.unbox(state));
        }
    }
}
