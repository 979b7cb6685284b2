// Stand-in for kotlinx's ScopeCoroutine: the continuation and context it runs in, and cancelling it with a cause.
package unnamed;

public class pv1 {
    public final kv uCont;
    public final cw context;
    public Throwable cancelCause;

    public pv1(kv uCont, cw context) {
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
