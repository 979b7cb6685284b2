// Stand-in for Play services' Task as the completion listeners see it: a PendingTask that tells whether it succeeded.
package unnamed;

public class TaskResult extends PendingTask {
    /** Completed with no exception and not cancelled. */
    public boolean isSuccessful() {
        return isComplete() && !isCanceled() && getException() == null;
    }
}
