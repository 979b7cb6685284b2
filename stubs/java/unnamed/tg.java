// Stand-in for an obfuscated Play Billing purchases listener (tg): only the members the app calls.
package unnamed;

import java.util.List;

/**
 * Seen by the billing code as a PurchaseListener: a purchase list is onPurchasesUpdated and a
 * failure message is onProcessingPurchase.
 */
public interface tg extends PurchaseListener {
    void onProcessingPurchase(String message);

    void onPurchaseError(String purchaseToken);

    void onPurchasesUpdated(List purchases);

    default void onSuccess(List purchases) {
        onPurchasesUpdated(purchases);
    }

    default void onFailure(String message) {
        onProcessingPurchase(message);
    }

    default void onCancelled() {
    }

    default void onLaunched() {
    }
}
