// Stand-in for Play Billing's BillingClientImpl as the connection request sees it; the billing client answers unpaid.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class BillingService {

    public abstract Handler getHandler();

    public abstract ExecutorService getExecutorService();

    public abstract yg getTimeoutResult();

    public abstract void logFailure(int reason, int operation, yg result);

    // Runs the task on the executor and the timeout on the handler after timeoutMs; null when the
    // task could not be started.
    public static Future runWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
