package unnamed;

/** The billing client and the listener of the purchase flow in progress, which hears its outcome. */
public final class BillingClientWrapper {
    public Object billingClient;
    public Object pendingListener;

    public BillingClientWrapper(Object billingClient) {
        this.billingClient = billingClient;
    }
}
