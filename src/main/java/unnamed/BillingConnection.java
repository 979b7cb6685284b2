package unnamed;

import android.content.Context;

/**
 * The app's connection to Google Play Billing: it holds the billing client and hands requests to
 * it. A purchase query connects and reports through the client itself; a product request is told
 * whether the client is connected.
 */
public class BillingConnection extends pl2 {
    // The billing client is the inherited Holder.client.

    public BillingConnection(Context context) {
        client = new sg(context);
    }

    public void connect(BillingConnector request) {
        e(request);
    }

    public void execute(BillingConnector request) {
        e(request);
    }

    @Override
    public void e(BillingConnector request) {
        request.startConnection();
    }

    @Override
    public void e(PurchaseRefresher request) {
        if (((sg) client).isReady()) {
            request.onConnected();
        } else {
            request.onConnectionFailed();
        }
    }
}
