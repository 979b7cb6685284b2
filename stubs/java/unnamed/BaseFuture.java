// Stand-in for Guava's AbstractFuture internals as a settable future uses them: the state, its compare-and-set helper and completion.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.LockSupport;

public abstract class BaseFuture extends CasTarget {
    /** Stored in place of a null result, so that a future completed with null differs from an unset one. */
    public static final Object NULL_MARKER = new Object();

    public static final NumberFormatter STATE_HELPER = new CasUpdater();

    /** Wakes the threads waiting on the future once its value is set. */
    public static void complete(BaseFuture future) {
        TaskWaiter waiters;
        do {
            waiters = future.waiters;
        } while (!STATE_HELPER.casWaiters(future, waiters, null));
        for (TaskWaiter w = waiters; w != null; w = w.nextWaiter) {
            Thread thread = w.thread;
            if (thread != null) {
                w.thread = null;
                LockSupport.unpark(thread);
            }
        }
    }

    /** The state to copy from a finished future: its value (or NULL_MARKER), its failure or its cancellation. */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof BaseFuture) {
            Object value = ((BaseFuture) future).value;
            return value instanceof DelegateSetter ? null : value;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object value = future.get();
                    return value == null ? NULL_MARKER : value;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new FailureState(e.getCause());
        } catch (CancellationException e) {
            return new CancelState(false);
        } catch (Throwable t) {
            return new FailureState(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
