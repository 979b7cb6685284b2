// Stand-in for Kotlin's CoroutineContext as the thread-context code sees it (the same context type as cw): only fold.
package unnamed;

public interface CoroutineContextHolder extends CoroutineContext {
    /** Runs operation over the context's elements, starting from initial, and returns the result. */
    Object fold(Object initial, SuspendBlock operation);
}
