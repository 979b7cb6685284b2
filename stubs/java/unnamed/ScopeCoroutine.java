// Stand-in for kotlinx's ScopeCoroutine: the continuation and context it runs in, and cancelling it with a cause.
package unnamed;

public class ScopeCoroutine {
    public final KotlinContinuation uCont;
    public final CoroutineContext context;
    public Throwable cancelCause;

    public ScopeCoroutine(KotlinContinuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    /** childCancelled: a child's failure cancels this scope. */
    public boolean s(Throwable cause) {
        return o(cause);
    }

    /** cancelImpl: keeps the first cause; the scope is cancelled from then on. */
    public final boolean o(Throwable cause) {
        if (cancelCause == null) {
            cancelCause = cause;
        }
        return true;
    }
}
