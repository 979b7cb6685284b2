// Stand-in for an obfuscated Play Billing product listener type (bh): only the members the app calls.
package unnamed;

/**
 * The listener a purchase launch reports to: the PurchaseListener calls, and onError when the
 * billing client cannot be reached.
 */
public interface bh extends PurchaseListener {
    void onError(String message);
}
