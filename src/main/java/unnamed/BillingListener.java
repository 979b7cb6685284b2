package unnamed;

import java.util.List;

/**
 * Listens for the purchase controller. As the listener of a purchase launch, it closes the status
 * sheet when Google Play's screen opens, passes bought purchases to the success callback and shows
 * failures; a cancelled purchase resets the attempt. As the listener of a purchase sent for
 * processing, it shows the server's reply.
 */
public final class BillingListener implements bh, ResponseSource {
    public final BillingController controller;

    public BillingListener(BillingController controller) {
        this.controller = controller;
    }

    public void onLaunched() {
        controller.dismissDialog();
    }

    public void onSuccess(List purchases) {
        ((BillingCallback) controller.accountState).onPurchasesUpdated(purchases);
    }

    public void onFailure(String message) {
        BillingController.showDialogDelayed(controller, message, "Launching Billing");
    }

    public void onCancelled() {
        controller.dismissAndReset();
    }

    @Override
    public void onError(String message) {
        BillingController.showDialogDelayed(controller, message, "Launching Billing");
    }

    public void onResponse(TextShareHelper response) {
        BillingController.showDialogDelayed(controller, (String) response.message, "Processing Purchase");
    }
}
