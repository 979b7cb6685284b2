// Stand-in for Play Billing's BillingClient: the two calls the app makes; the billing client behind it answers unpaid.
package unnamed;

public interface BillingClientProxy {
    void queryProducts(ProductQuery query, ListenerHub listener);

    void consume(BillingParams params, EventDispatcher listener);
}
