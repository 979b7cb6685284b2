/*
 * Runs a token purchase screen: it shows and hides a progress bottom sheet, sends startPurchase
 * either to a quantity dialog or to a newly wired BillingController, walks the user through email
 * and code verification, posts purchase acknowledgements to the server and refreshes balance views
 * from AccountState. Every field is declared Object and cast at each use, so a method works only
 * while its field holds the type it casts to.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.zenvotro.nicev.LineTextView;
import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TokenPurchaseController {
    public Object activity;
    /**
     * The progress BottomSheet or null. dismissDialog dismisses and nulls it; setProgress(false)
     * and the three delayed-dialog methods leave a hidden sheet in place, which is what lets
     * close(true) show it again.
     */
    public Object dialog;
    /**
     * Cast to ScrollView in setProgress and passed to DialogFactory.showBottomSheet.
     */
    public Object billingClient;
    public Object accountState;
    public Object nameView;
    public Object handler;
    public Object verifyButton;
    public Object changeButton;
    public Object emailButton;
    /**
     * Read as an ArrayList in verifyProducts and as a RoundButton in refreshAccountViews, and
     * overwritten with a Purchase by acknowledgePurchase, so which methods can run depends on what
     * was last stored.
     */
    public Object purchase;
    public Object productIds;
    public Object resetAccountButton;
    // The paid balance's view; handler is the Handler the sheet's delayed dialogs are posted to.
    public Object paidAmountView;

    /**
     * True builds a sheet only when none is held, so repeated calls show at most one; false
     * dismisses it without clearing the field.
     */
    public void setProgress(final boolean active) {
        final BottomSheet shown = (BottomSheet) this.dialog;
        if (active) {
            if (shown == null) {
                this.dialog = DialogFactory.showBottomSheet((ActivityContext) this.activity, (ScrollView) this.billingClient, false, new OnDismissCallback(this, 2));
            }
        } else if (shown != null) {
            shown.dismiss();
        }
    }

    public void startPurchase() {
        final ActivityContext activity = (ActivityContext) this.activity;
        // When UserTable's country check is true, tokens are chosen in a quantity dialog;
        // otherwise the billing path below runs with the single product id tokens_200000.
        if (UserTable.getInstance().isCountryNigeriaOrEmpty()) {
            this.setProgress(false);
            final FormDialogBuilder alert = DialogFactory.createStyledDialog(activity);
            final int maxHeight = (int) activity.getResources().getDimension(R.dimen.wrapped_view_height);
            final TextView contentView = alert.addTextView("", "");
            final WrappedInputBox inputBox = alert.addInputBox("Token Quantity", 1.0f, maxHeight, "", true, "");
            final EditText amountEditText = (EditText) inputBox.getInputBox();
            alert.content.cancelable = false;
            amountEditText.addTextChangedListener(new TextWatcherListener(amountEditText, inputBox, contentView));
            // The default quantity is set after the watcher is attached, so the watcher runs once
            // on it and contentView is filled before the dialog appears.
            amountEditText.setText("100000");
            alert.setTitle("Buy Tokens");
            alert.setNegativeButton("Cancel", new ResetAccountClickListener(this, 0));
            alert.setPositiveButton("Buy", new BuyClickListener(this, inputBox, amountEditText));
            alert.showDialog();
            return;
        }
        this.setProgress(false);
        // The BillingController's fields are filled by hand: main-looper handler, connection,
        // product list, then five callbacks; connect is called only after every slot is set and
        // the loading refresh has been queued.
        final BillingController controller = new BillingController(0);
        controller.dialog = null;
        controller.purchase = null;
        new LinkedTreeMap<>();
        controller.activity = activity;
        controller.handler = new Handler(Looper.getMainLooper());
        final BillingConnection billingClient = new BillingConnection(activity);
        controller.billingClient = billingClient;
        final ArrayList<String> productIds = new ArrayList<>();
        controller.productIds = productIds;
        productIds.add("tokens_200000");
        controller.accountState = new BillingCallback(controller, 0);
        controller.nameView = new PurchaseCallback(controller, 0);
        controller.verifyButton = new BillingCallback(controller, 1);
        controller.changeButton = new PurchaseCallback(controller, 1);
        controller.emailButton = new BillingCallback(controller, 2);
        controller.setLoading(true, false);
        final PurchaseCallback listener = new PurchaseCallback(controller, 2);
        billingClient.connect(new TaggedHolder(billingClient, 4, listener, false));
    }

    /**
     * Any held sheet is dismissed and cleared first; b2 picks a 250 ms delay over 1 ms before the
     * RefreshTask carrying b runs on handler.
     */
    public void setLoading(final boolean b, final boolean b2) {
        if (this.dialog != null) {
            this.dismissDialog();
        }
        ((Handler) this.handler).postDelayed(new RefreshTask(2, this, b), b2 ? 250L : 1L);
    }

    /**
     * Clearing the field means the next setProgress(true) builds a fresh sheet instead of reusing
     * this one.
     */
    public void dismissDialog() {
        final BottomSheet dialog = (BottomSheet) this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Called when a prompt is cancelled. setProgress(false) only hid the sheet and kept it in
     * this.dialog, so true shows that same sheet again.
     */
    public void close(final boolean reshow) {
        final BottomSheet shown = (BottomSheet) this.dialog;
        if (reshow && shown != null) {
            shown.show();
        }
    }

    /**
     * Holding the list's lock, it returns normally only when the list is empty; a null first
     * element throws NullPointerException and any other first element throws ClassCastException.
     */
    public void verifyProducts() {
        final ArrayList purchase = (ArrayList) this.purchase;
        synchronized (purchase) {
            final Iterator iterator = purchase.iterator();
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            }
        }
    }

    // Refresh the account views with updated amounts
    public void refreshAccountViews() {
        // An empty verifiedEmail shows Verify and hides changeButton with View.GONE (8); a saved
        // email shows Change and makes changeButton visible (0).
        final AccountState accountState = (AccountState) this.accountState;
        ((RoundButton) this.verifyButton).setText((!accountState.verifiedEmail.isEmpty()) ? "Change" : "Verify");
        final RoundButton changeButton = (RoundButton) this.changeButton;
        int visibility;
        if (accountState.verifiedEmail.isEmpty()) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        changeButton.setVisibility(visibility);
        ((TextView) this.nameView).setText(AppUtils2.formatInteger(accountState.primaryAmount));
        ((TextView) this.paidAmountView).setText(AppUtils2.formatInteger(accountState.secondaryAmount));
        ((RoundButton) this.purchase).setEnabled(true);
        ((RoundButton) this.emailButton).setEnabled(true);
    }

    /**
     * Unlike promptEmail this prompt has no Cancel button, and its VerifyClickListener gets 1 as
     * the last argument where promptEmail passes 0.
     */
    public void promptVerificationCode() {
        final ActivityContext activity = (ActivityContext) this.activity;
        final FormDialogBuilder alert = DialogFactory.createStyledDialog(activity);
        alert.addTextView("A verification code has been sent to your email address. Please provide it below.", "");
        final WrappedInputBox inputBox = alert.addInputBox("Verification Code", 1.0f, (int) activity.getResources().getDimension(R.dimen.wrapped_view_height), "", true, "");
        alert.setTitle("Account Verification");
        this.setProgress(false);
        alert.setPositiveButton("Verify", new VerifyClickListener(this, inputBox, 1));
        alert.showDialog();
    }

    public void promptEmail() {
        final ActivityContext activity = (ActivityContext) this.activity;
        final AccountState accountState = (AccountState) this.accountState;
        final String pendingCode = accountState.pendingVerification;
        // A non-empty pendingVerification skips straight to the code prompt; a null or empty one
        // shows the email form prefilled with accountState.email.
        if (pendingCode == null || pendingCode.length() <= 0) {
            final int maxHeight = (int) activity.getResources().getDimension(R.dimen.wrapped_view_height);
            final FormDialogBuilder alert = DialogFactory.createStyledDialog(activity);
            final WrappedInputBox inputBox = alert.addInputBox("Email Address", 1.0f, maxHeight, accountState.email, true, "");
            alert.setTitle("Account Verification");
            alert.setNegativeButton("Cancel", new ResetAccountClickListener(this, 1));
            alert.setPositiveButton("Verify", new VerifyClickListener(this, inputBox, 0));
            this.setProgress(false);
            alert.showDialog();
            return;
        }
        this.promptVerificationCode();
    }

    /**
     * Stores the purchase and shows loading after 250 ms. The server reply goes to the
     * callback held in changeButton. Only the first entry of purchase.a() is sent.
     */
    public static void acknowledgePurchase(final TokenPurchaseController controller, final Purchase purchase) {
        final ApiRequester apiRequester = new ApiRequester();
        controller.setLoading(false, true);
        controller.purchase = purchase;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // An empty purchase.a() list makes get(0) throw after the loading refresh is queued and
        // purchase replaced, so no request is sent.
        params.put("purchase_product_id", purchase.a().get(0));
        params.put("transaction_id", purchase.b());
        params.put("store", "google");
        params.put("consumed", false);
        apiRequester.postWithDeviceInfo("acknowledge_inapp_purchase", params, (ResponseSource) controller.changeButton);
    }

    /**
     * Sizes come from the medium_button_width and button_height dimensions, truncated to whole
     * pixels; the two colors go to DialogFactory.styleRoundButton after the text color is set.
     */
    public RoundButton createButton(final int backGroundColor, final int textColor, final String text) {
        final ActivityContext activity = (ActivityContext) this.activity;
        final int width = (int) activity.getResources().getDimension(R.dimen.medium_button_width);
        final int height = (int) activity.getResources().getDimension(R.dimen.button_height);
        final RoundButton roundButton = new RoundButton(activity);
        roundButton.setTextColor(-1);
        roundButton.setText(text);
        roundButton.setWidth(width);
        roundButton.setHeight(height);
        DialogFactory.styleRoundButton(roundButton, backGroundColor, textColor);
        return roundButton;
    }

    /**
     * The 16 sp text and config.textColor apply while config.addView runs; afterwards the row is
     * restyled to 18 sp bold in colorPrimaryDark, and those are the values left on the view.
     */
    public void addRow(final DialogConfig config, final String text) {
        final LineTextView lineTextView = new LineTextView(config.context);
        lineTextView.setTextSize(16.0f);
        lineTextView.setText(text);
        lineTextView.setTextColor(config.textColor);
        lineTextView.setLayoutParams(new LinearLayout.LayoutParams(80, -2));
        config.addView(lineTextView, 1.0f, true, "");
        lineTextView.setTextSize(18.0f);
        lineTextView.setTypeface(lineTextView.getTypeface(), 1);
        lineTextView.setTextColor(ResourceColors.getColor((ActivityContext) this.activity, R.color.colorPrimaryDark));
    }

    /**
     * Only a sheet that is showing is dismissed and cleared. The DialogRetryTask receives s2
     * before s, the reverse of this method's parameter order.
     */
    public static void showDelayedDialog(final TokenPurchaseController tokenPurchaseController, final String s, final String s2) {
        final Dialog dialog = (BottomSheet) tokenPurchaseController.dialog;
        if (dialog != null && dialog.isShowing()) {
            tokenPurchaseController.dismissDialog();
        }
        ((Handler) tokenPurchaseController.handler).postDelayed(new DialogRetryTask(tokenPurchaseController, 3, s2, s), 250L);
    }

    /**
     * Same dismissal rule as showDelayedDialog, then ActionRunnable is posted 250 ms later.
     */
    public void hideDialog() {
        final Dialog dialog = (BottomSheet) this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dismissDialog();
        }
        ((Handler) this.handler).postDelayed(new ActionRunnable(this, 19), 250L);
    }

    /**
     * Like showDelayedDialog, but s and s2 keep their order in the posted ClickBinding and r is
     * carried along with them.
     */
    public static void showDelayedDialogWithCallback(final TokenPurchaseController tokenPurchaseController, final String s, final String s2, final Runnable r) {
        final Dialog dialog = (BottomSheet) tokenPurchaseController.dialog;
        if (dialog != null && dialog.isShowing()) {
            tokenPurchaseController.dismissDialog();
        }
        ((Handler) tokenPurchaseController.handler).postDelayed(new ClickBinding((Object) tokenPurchaseController, (Object) s, (Object) s2, (Object) r, 2), 250L);
    }
}
