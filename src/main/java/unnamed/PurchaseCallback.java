/*
 * Receives billing-flow callbacks for a TokenPurchaseController, with the mode fixed at
 * construction choosing the behaviour. In mode 0, failures, cancels and dismissals close the
 * controller's dialogs, and an update list is either dismissed or has its first purchase
 * acknowledged. Any other mode looks for the purchase of the first requested product and then
 * acknowledges it, refreshes through the billing connection, or asks the server to start a
 * purchase. Acknowledge results are handled the same way in every mode.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PurchaseCallback implements PurchaseFlowListener, ResponseSource {
    public final int mode;
    public final TokenPurchaseController owner;

    public PurchaseCallback(TokenPurchaseController controller, int mode) {
        this.mode = mode;
        this.owner = controller;
    }

    private final void onIdleStepOne() {}

    private final void onIdleStepTwo() {}

    @Override
    public void onFailure(String message) {
        int mode = this.mode;
        TokenPurchaseController controller = this.owner;
        switch (mode) {
            case 0:
                controller.dismissDialog();
                controller.hideDialog();
                return;
            default:
                HashMap params = new HashMap();
                // Only the first product id is read, so productIds must hold at least one entry;
                // the request names store "google" and routes its reply to
                // controller.verifyButton.
                params.put("purchase_product_id", ((ArrayList) controller.productIds).get(0));
                params.put("store", "google");
                new ApiRequester().postWithDeviceInfo("start_inapp_purchase", params, (BillingCallback) controller.verifyButton);
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(List list) {
        int mode = this.mode;
        TokenPurchaseController controller = this.owner;
        switch (mode) {
            case 0:
                // An empty update list only dismisses the dialog; otherwise only the first
                // purchase is acknowledged.
                if (list.size() == 0) {
                    controller.dismissDialog();
                    return;
                } else {
                    TokenPurchaseController.acknowledgePurchase(controller, (Purchase) list.get(0));
                    return;
                }
            default:
                ArrayList productIds = (ArrayList) controller.productIds;
                Iterator iterator = list.iterator();
                Purchase purchase;
                // Find the purchase that contains the first requested product
                while (true) {
                    if (iterator.hasNext()) {
                        purchase = (Purchase) iterator.next();
                        // The loop stops at the first purchase whose a() list contains the first
                        // requested product id, and leaves purchase null when none does.
                        if (purchase.a().contains(productIds.get(0))) {
                            break;
                        }
                    } else {
                        purchase = null;
                        break;
                    }
                }
                if (purchase != null) {
                    // A purchase whose JSON lacks "acknowledged" counts as acknowledged because of
                    // the true default, so it goes to the billing connection with a false flag
                    // instead of being acknowledged again.
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        BillingConnection billingConnection = (BillingConnection) controller.billingClient;
                        billingConnection.execute(new TaggedHolder(billingConnection, 4, new WebViewBridge(4, controller, false), false));
                        return;
                    } else {
                        TokenPurchaseController.acknowledgePurchase(controller, purchase);
                        return;
                    }
                }
                // Reached only when no purchase matched: the server is asked to start a new
                // purchase, exactly as in onFailure.
                HashMap params = new HashMap();
                params.put("purchase_product_id", productIds.get(0));
                params.put("store", "google");
                new ApiRequester().postWithDeviceInfo("start_inapp_purchase", params, (BillingCallback) controller.verifyButton);
                return;
        }
    }

    @Override
    public void onAcknowledgeResult(TextShareHelper response) {
        boolean success = response.success;
        TokenPurchaseController controller = this.owner;
        if (!success) {
            // A failed acknowledgement shows the response message in a dialog titled
            // "Acknowledging Payment", with a DialogCallback that refers back to this instance.
            TokenPurchaseController.showDelayedDialogWithCallback(controller, (String) response.message, "Acknowledging Payment", new DialogCallback(this, 20));
            return;
        }
        LinkedTreeMap data = (LinkedTreeMap) ((Map) response.data).get("data");
        BillingConnection billingConnection = (BillingConnection) controller.billingClient;
        // Success runs the same billing-connection call as the already-acknowledged path, but with
        // the flag true.
        billingConnection.execute(new TaggedHolder(billingConnection, 4, new WebViewBridge(4, controller, true), false));
    }

    @Override
    public void onCancel() {
        // Only mode 0 reacts to a cancel; other modes ignore it, and onDismiss follows the same
        // rule.
        switch (this.mode) {
            case 0:
                TokenPurchaseController controller = this.owner;
                controller.dismissDialog();
                controller.hideDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDismiss() {
        switch (this.mode) {
            case 0:
                this.owner.dismissDialog();
                return;
            default:
                return;
        }
    }
}
