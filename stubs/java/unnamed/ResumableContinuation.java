// Stand-in for kotlinx's CancellableContinuationImpl: resumes its delegate once, or hands the result back when it came before getResult.
package unnamed;

public class ResumableContinuation implements ResumeTarget {
    /** Kotlin's COROUTINE_SUSPENDED: getResult's answer while no result has come. */
    public static final Object SUSPENDED = new Object();
    private static final Object UNDECIDED = new Object();

    public final ResumeTarget delegate;
    public CancelDisposer cancelHandler;
    private Object result = UNDECIDED;
    private boolean suspended;

    public ResumableContinuation(ResumeTarget delegate) {
        this.delegate = delegate;
    }

    /** Binds to the parent job; the stand-in contexts carry no job, so there is nothing to bind. */
    public void initCancellability() {
    }

    public void invokeOnCancellation(CancelDisposer handler) {
        this.cancelHandler = handler;
    }

    /** The result if it came already (a failure is thrown), else SUSPENDED and the delegate is resumed later. */
    public synchronized Object getResult() {
        if (result == UNDECIDED) {
            suspended = true;
            return SUSPENDED;
        }
        ResultUtil.throwOnFailure(result);
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (!suspended) {
                result = value;
                return;
            }
        }
        delegate.resumeWith(value);
    }
}
