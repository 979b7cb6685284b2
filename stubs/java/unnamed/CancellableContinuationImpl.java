// Stand-in for kotlinx's CancellableContinuationImpl: the continuation stand-in ResumableContinuation with the members the app calls.
package unnamed;

public class CancellableContinuationImpl extends ResumableContinuation {
    // the channel cell whose waiter this is
    public LinkedSegment segment;
    public int index;

    public CancellableContinuationImpl(ResumeTarget delegate) {
        super(delegate);
    }

    /** Remembers the channel cell that holds this waiter. */
    public void a(LinkedSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    /** Resumes with the result; a failure (ResultFailure) resumes with its throwable. */
    public void e(Object result) {
        resumeWith(result instanceof ResultFailure ? ((ResultFailure) result).exception : result);
    }

    /** Resumes with the value; the cancellation handler is not kept. */
    public void j(Object value, Object onCancellation) {
        resumeWith(value);
    }

    /** Releases a reused continuation; these are never reused, so there is nothing to release. */
    public void A() {
    }

    /** The result, or SUSPENDED while none has come. */
    public Object t() {
        return getResult();
    }
}
