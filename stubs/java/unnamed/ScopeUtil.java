// Stand-in for kotlinx's CoroutineScope.isActive: a scope is active while its job is.
package unnamed;

public final class ScopeUtil {
    /** A scope that is itself a job state answers for itself; a scope with no job counts as active. */
    public static boolean isActive(TaskScope scope) {
        if (scope instanceof IncompleteState) {
            return ((IncompleteState) scope).isActive();
        }
        return true;
    }
}
