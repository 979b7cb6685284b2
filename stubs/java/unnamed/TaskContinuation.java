// Stand-in for Play services' Continuation: turns a completed task into the next task's result.
package unnamed;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
