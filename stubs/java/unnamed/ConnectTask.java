// Stand-in for Play Billing's purchase query task: the billing service is not rebuilt, so it reports no purchase (unpaid).
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {
    public final BillingService service;
    public final ListenerHub listener;

    public ConnectTask(BillingService service, ListenerHub listener) {
        this.service = service;
        this.listener = listener;
    }

    // The purchase query answers at once on the service's handler: the purchases a test has set
    // on sg, none otherwise (unpaid).
    @Override
    public Object call() {
        List purchases = sg.purchases;
        service.getHandler().post(() -> listener.onPurchaseQuery(new yg(0, ""), purchases));
        return null;
    }
}
