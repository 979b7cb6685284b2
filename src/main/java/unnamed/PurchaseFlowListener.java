package unnamed;

import java.util.List;

/**
 * A purchase listener as PurchaseCallback names its methods: the billing code's onSuccess,
 * onCancelled and onLaunched reach onPurchasesUpdated, onCancel and onDismiss.
 */
public interface PurchaseFlowListener extends PurchaseListener {
    void onFailure(String message);

    void onPurchasesUpdated(List purchases);

    void onAcknowledgeResult(TextShareHelper response);

    void onCancel();

    void onDismiss();

    default void onSuccess(List purchases) {
        onPurchasesUpdated(purchases);
    }

    default void onCancelled() {
        onCancel();
    }

    default void onLaunched() {
        onDismiss();
    }

    /** A purchase the store has acknowledged, told by its token: the flow ends as on onDismiss. */
    default void onSuccess(String purchaseToken) {
        onDismiss();
    }
}
