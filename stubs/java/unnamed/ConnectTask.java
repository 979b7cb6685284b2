// Stand-in for Play Billing's service connection task: the billing service is not rebuilt, so it connects to nothing.
package unnamed;

import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {
    public final BillingService service;
    public final ListenerHub listener;

    public ConnectTask(BillingService service, ListenerHub listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return null;
    }
}
