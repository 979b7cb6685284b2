// Stand-in for an obfuscated library base class (pl2): only the members the app calls.
package unnamed;

/**
 * The billing wrapper is seen under this type when requests are handed to it, and as a Holder when
 * its client is read; the media code reads and writes its two slots d and f.
 */
public abstract class pl2 extends Holder {
    public Object d;
    public Object f;

    // Runs a purchase query once billing is reachable.
    public abstract void e(BillingConnector request);

    // Runs a product request: it is told whether the billing client is connected.
    public abstract void e(PurchaseRefresher request);
}
