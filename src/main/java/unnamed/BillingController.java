package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.qualera.ProActActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the in-app purchase flow for {@link ProActActivity} and shows status dialogs.
 * The no-argument constructor fills the same fields with corner and edge defaults
 * that {@link #toStateSnapshot()} turns into a {@link ShapeModel}.
 */
public final class BillingController extends TokenPurchaseController {

    // activity (host activity), handler (main-thread handler for delayed UI tasks), dialog
    // (currently displayed dialog) and productIds are the fields of TokenPurchaseController, and
    // so are the billing slots: billingClient (billing helper), accountState (success callback),
    // nameView (error callback), verifyButton (cancel callback), changeButton (purchase
    // callback), emailButton (restore task) and purchase (the purchase being verified).
    public Object purchaseMap;

    /**
     * Sets up the purchase flow. The product list holds exactly one id, and every callback and the
     * restore task hold a reference back to this controller.
     */
    public BillingController(ProActActivity parent) {
        dialog = null;
        purchase = null;
        purchaseMap = new LinkedTreeMap<>();
        this.activity = parent;
        // The handler is bound to the main looper, so dialog, refresh and reset tasks always run
        // on the UI thread, whichever thread posts them.
        handler = new Handler(Looper.getMainLooper());
        billingClient = new BillingConnection(parent);

        List<String> items = new ArrayList<>();
        productIds = items;
        String appName = AppConfig.appName;
        // Product id: lower-cased exam body followed by the product suffix
        items.add(AppConfig.examBody.toLowerCase() + AppConfig.productSuffix);

        accountState = new BillingCallback(this, 0);
        nameView = new BillingListener(this);
        verifyButton = new BillingCallback(this, 1);
        changeButton = new BillingListener(this);
        emailButton = new ActivityTask(this, 4, parent, false);
    }

    /**
     * Fills every field with default corner shapes, corner sizes and edges.
     */
    public BillingController() {
        // The field order matches toStateSnapshot: the first four fields become corners, the next
        // four become sizes, and the last four become edges.
        billingClient = new CornerShape(7);
        activity = new CornerShape(7);
        dialog = new CornerShape(7);
        accountState = new CornerShape(7);
        nameView = new AbsoluteCornerSize(0.0F);
        handler = new AbsoluteCornerSize(0.0F);
        verifyButton = new AbsoluteCornerSize(0.0F);
        changeButton = new AbsoluteCornerSize(0.0F);
        emailButton = new ServiceHelper();
        purchase = new ServiceHelper();
        productIds = new ServiceHelper();
        purchaseMap = new ServiceHelper();
    }

    /**
     * Leaves every field unset.
     */
    public BillingController(int unused) {}

    /**
     * Refreshes the billing state and sends the purchase's first product for verification.
     */
    public static void verifyPurchase(BillingController controller, Purchase purchase) {
        ServiceHelper verifier = new ServiceHelper();
        // Any open dialog is dismissed, and the refresh runs 250 ms later without showing a
        // dialog.
        controller.scheduleRefresh(false, true);
        // This is stored before the request goes out, so it is already set by the time the
        // listener is called.
        controller.purchase = purchase;
        verifier.verifyPurchase((String) purchase.a().get(0), purchase.b(), false,
                (BillingListener) controller.changeButton);
    }

    /*
    Closes any dialog that is showing and shows the message dialog after 250 milliseconds.
     */
    public static void showDialogDelayed(BillingController controller, String title, String msg){
        // A dialog that exists but is hidden is not dismissed and stays the current dialog.
        if(controller.dialog != null && ((BottomSheet) controller.dialog).isShowing()){
            controller.dismissDialog();
        }

        ((Handler) controller.handler).postDelayed(new MessageDialogTask(controller, 0, msg, title), 250L);
    }

    /**
     * This works like showDialogDelayed, but the dialog also carries an action.
     */
    public static void showDialogWithAction(BillingController controller, String title, String msg, Runnable action) {
        if(controller.dialog != null && ((BottomSheet) controller.dialog).isShowing()){
            controller.dismissDialog();
        }

        ((Handler) controller.handler).postDelayed(new ActionDialogTask(controller, title, msg, action, 0), 250L);
    }

    /**
     * Calling this again does nothing, because the field is cleared after dismissing.
     */
    public void dismissDialog(){
        BottomSheet d = (BottomSheet) dialog;
        if (d != null) {
            d.dismiss();
            dialog = null;
        }
    }

    /**
     * Dismisses a showing dialog, then posts the reset task to run 250 ms later.
     */
    public void dismissAndReset(){
        if(dialog != null && ((BottomSheet) dialog).isShowing()){
            dismissDialog();
        }
        ((Handler) handler).postDelayed(new ResetTask(this, 5), 250L);
    }

    /**
     * Unlike the dialog methods, this dismisses the dialog even when it is not showing.
     * accountForLag selects a 250 ms delay instead of 1 ms.
     */
    public void scheduleRefresh(boolean showDialog, boolean accountForLag) {
        if ((BottomSheet) dialog != null) {
            dismissDialog();
        }
        ((Handler) handler).postDelayed(new RefreshTask(1, this, showDialog), accountForLag ? 250L : 1L);
    }

    /**
     * Only an instance built by the no-argument constructor fits these casts. Other non-null
     * fields throw ClassCastException, while null fields pass through as null.
     */
    public ShapeModel toStateSnapshot(){
        ShapeModel model = new ShapeModel(0);

        model.corner0 = (CornerStyle) billingClient;
        model.corner1 = (CornerStyle) activity;
        model.corner2 = (CornerStyle) dialog;
        model.corner3 = (CornerStyle) accountState;
        model.size0 = (CornerExtent) nameView;
        model.size1 = (CornerExtent) handler;
        model.size2 = (CornerExtent) verifyButton;
        model.size3 = (CornerExtent) changeButton;
        model.edge0 = (ServiceHelper) emailButton;
        model.edge1 = (ServiceHelper) purchase;
        model.edge2 = (ServiceHelper) productIds;
        model.edge3 = (ServiceHelper) purchaseMap;

        return model;
    }
}
