// Stand-in for Play services' Tasks.await and Guava's AbstractFuture waiter node: only the members the app uses.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskWaiter {
    // The waiter node: the next waiter in the stack and the thread parked on it.
    public volatile TaskWaiter nextWaiter;
    public volatile Thread thread;

    /**
     * Blocks until the task completes or the timeout runs out. A failed task throws its exception
     * wrapped in ExecutionException, and a cancelled one throws CancellationException.
     */
    public static Object await(PendingTask task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (task) {
            // PendingTask notifies on itself when it completes.
            while (!task.isComplete()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                TimeUnit.NANOSECONDS.timedWait(task, left);
            }
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        Exception exception = task.getException();
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return task.getResult();
    }
}
