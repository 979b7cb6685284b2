// Stand-in for library timeout runnables: kind 4 reports a billing connection timeout, kind 1 ends a wake-lock wait.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public TimeoutTask(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                BillingService service = (BillingService) owner;
                yg result = service.getTimeoutResult();
                ((ListenerHub) target).onPurchaseQuery(result, EmptyCollections.EMPTY);
                return;
            }
            default:
                // the pending update no longer counts as running
                ((AtomicBoolean) target).set(false);
        }
    }
}
