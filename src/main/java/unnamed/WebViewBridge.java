package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder whose fields serve one kind each.
 * Kind 2 is the question page: the web view and whether its page has loaded.
 * Kind 6 is the billing logger: the transport, or disabled when it could not be set up.
 * Kinds 0 and 4 listen for a purchase query of a purchase controller: kind 0 sends the purchase of
 * the first product id to the server for processing, kind 4 consumes it so the tokens can be
 * bought again (acknowledged tells whether it was acknowledged just before).
 * The no-argument form keeps the index of the checked item of a toggle group.
 */
public final class WebViewBridge implements PurchaseListener {
    public final int kind;
    public final TokenPurchaseController controller;
    public final boolean acknowledged;

    public boolean pageLoaded;
    public Object webView;

    public Object transport;
    public boolean disabled;
    public final List<LogRoot> sentLogs = new ArrayList<>();

    public int checkedIndex = -1;

    public WebViewBridge() {
        this(-1);
    }

    public WebViewBridge(int kind) {
        this.kind = kind;
        this.controller = null;
        this.acknowledged = false;
    }

    public WebViewBridge(int kind, TokenPurchaseController controller, boolean acknowledged) {
        this.kind = kind;
        this.controller = controller;
        this.acknowledged = acknowledged;
    }

    public void check(int index) {
        checkedIndex = index;
    }

    /**
     * Play Billing's logging is not rebuilt: a log that would go to the transport is kept here.
     */
    public void send(LogRoot logRoot) {
        if (!disabled) {
            sentLogs.add(logRoot);
        }
    }

    public void onSuccess(List purchases) {
        // Takes the first purchase whose products include the first product id.
        Object productId = ((ArrayList) controller.productIds).get(0);
        Purchase match = null;
        for (Object item : purchases) {
            if (((Purchase) item).a().contains(productId)) {
                match = (Purchase) item;
                break;
            }
        }
        if (match == null) {
            onFailure("You have not purchased any product yet");
            return;
        }
        if (kind == 0) {
            BillingController.verifyPurchase((BillingController) controller, match);
            return;
        }
        // The consumed purchase is reported by the listener in emailButton, which sends it to the
        // server with consumed set.
        BillingConnection connection = (BillingConnection) controller.billingClient;
        connection.e(new MultiTypeHolder(connection, 6, match, controller.emailButton));
    }

    public void onFailure(String message) {
        if (kind == 0) {
            BillingController.showDialogDelayed((BillingController) controller, message, "Processing Purchase");
        } else {
            TokenPurchaseController.showDelayedDialog(controller, message, "Processing Purchase");
        }
    }

    public void onCancelled() {
        controller.dismissDialog();
    }

    public void onLaunched() {
        controller.dismissDialog();
    }
}
