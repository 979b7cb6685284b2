/*
 * Handles billing events for a BillingController, reading its productIds, billingClient, activity
 * and button fields. A purchases update looks for the first purchase whose product list holds the
 * first product id. An unacknowledged match is acknowledged through the controller, an
 * acknowledged one goes to the billing client with a WebViewBridge, and no match posts a
 * "google_start_billing" request. A successful connection result closes the dialog, schedules a
 * refresh and submits one plan id built from AppConfig. The kind field affects only
 * onProcessingPurchase.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.gallatec.qualera.ProActActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingCallback implements tg, ResponseSource, xg {
    public final BillingController controller;

    public BillingCallback(BillingController billingController, int kind) {
        this.kind = kind;
        controller = billingController;
    }

    @Override
    public final void onProcessingPurchase(String planName) {
        // kind 0 shows a "Processing Purchase" dialog for the plan. Any other kind posts the
        // start-billing request, with verifyButton cast to BillingCallback as the response
        // handler.
        switch (kind) {
            case 0:
                BillingController controller = this.controller;
                BillingController.showDialogWithAction(controller, planName, "Processing Purchase", new ClosePurchaseSheetAction(this, 4));
                return;
            default:
                new ApiRequester().postWithDeviceInfo("google_start_billing", new HashMap(), (BillingCallback) this.controller.verifyButton);
                return;
        }
    }

    @Override
    public final void onPurchaseError(String str) {
        ApiRequester apiRequester = new ApiRequester();
        BillingController controller = this.controller;
        controller.scheduleRefresh(false, false);
        // Only the first productIds entry is sent, with the error text str. An empty list throws
        // IndexOutOfBoundsException here.
        apiRequester.processBilling((String) ((ArrayList) controller.productIds).get(0), str, true, (ValueLink) controller.emailButton);
    }

    @Override
    public final void onPurchasesUpdated(List purchases) {
        BillingController controller = this.controller;
        Purchase matchingPurchase = null;
        Iterator iterator = purchases.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Purchase purchase = (Purchase) iterator.next();
            // The loop stops at the first purchase whose product list contains the first product
            // id, so later matches are ignored.
            if (purchase.a().contains(((ArrayList) controller.productIds).get(0))) {
                matchingPurchase = purchase;
                break;
            }
        }
        if (matchingPurchase != null) {
            // optBoolean defaults to true, so a purchase whose data lacks the "acknowledged" key
            // is treated as acknowledged and is not acknowledged again.
            if (!matchingPurchase.c.optBoolean("acknowledged", true)) {
                BillingController.acknowledgePurchase(controller, matchingPurchase);
                return;
            }
            pl2 emptyBillingHelper = (pl2) controller.billingClient;
            WebViewBridge bridge = new WebViewBridge(0, controller, false);
            emptyBillingHelper.getClass();
            emptyBillingHelper.e(new TaggedHolder(emptyBillingHelper, 4, bridge, false));
            return;
        }
        // Reached when nothing matched, including an empty purchase list.
        ApiRequester apiRequester = new ApiRequester();
        BillingCallback cancelCallback = (BillingCallback) controller.verifyButton;
        apiRequester.postWithDeviceInfo("google_start_billing", new HashMap(), cancelCallback);
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished() {
    }

    @Override
    public final void onConnectionResult(TextShareHelper gl) {
        boolean succeeded = gl.success;
        BillingController controller = this.controller;
        // When succeeded is false, gl.message is shown after a delay and nothing else runs.
        if (!succeeded) {
            BillingController.showDialogDelayed(controller, (String) gl.message, "Launching Billing");
            return;
        }
        controller.dismissDialog();
        controller.scheduleRefresh(false, false);
        ArrayList invalidPlans = new ArrayList();
        String str = AppConfig.formattedUnitPrice;
        // The list holds one id: the lowercased init value followed by productVersion, for example
        // "basic" and 2 give "basic2".
        invalidPlans.add(AppConfig.init.toLowerCase() + AppConfig.productVersion);
        // The name joins productKey, init and productVersion with slashes, for example
        // "pro/Basic/2".
        String name = AppConfig.productKey + "/" + AppConfig.init + "/" + AppConfig.productVersion;
        pl2 helper = (pl2) controller.billingClient;
        ProActActivity context = (ProActActivity) controller.activity;
        bh onSuccess = (bh) controller.nameView;
        helper.getClass();
        nx1 onFailure = new nx1(helper, name, context, onSuccess);
        // helper.e receives the one-id list, with an nx1 built from the name, the activity and
        // nameView as its handler.
        helper.e(new MultiTypeHolder(helper, 5, invalidPlans, onFailure));
    }

    public final int kind;
}
