// Stand-in for kotlinx's AwaitContinuation: the continuation of a coroutine awaiting a Deferred.
package unnamed;

public final class DeferredContinuation extends ResumableContinuation {
    public final AbstractDeferred job;

    public DeferredContinuation(ResumeTarget delegate, AbstractDeferred job) {
        super(delegate);
        this.job = job;
    }
}
