package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;

/**
 * "Buy" in the "Buy Tokens" dialog: a valid quantity asks the server to start an online payment
 * for that many tokens; the reply goes to ResetCallback kind 0, which opens the payment page.
 */
public final class BuyClickListener implements DialogInterface.OnClickListener {
    public final TokenPurchaseController owner;
    public final WrappedInputBox inputBox;
    public final EditText amountEditText;

    public BuyClickListener(TokenPurchaseController owner, WrappedInputBox inputBox, EditText amountEditText) {
        this.owner = owner;
        this.inputBox = inputBox;
        this.amountEditText = amountEditText;
    }

    // The quantity typed, or 0 when it is not a whole number.
    public static int parseQuantity(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int quantity = parseQuantity(amountEditText.getText().toString());
        if (quantity <= 0) {
            TokenPurchaseController.showDelayedDialog(owner, "Enter a whole number of tokens.", "Buy Tokens");
            return;
        }
        AppAlertDialog progress = DialogFactory.createProgressDialog((BaseActivity) owner.activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("purchase_product_id", "tokens_" + quantity);
        params.put("store", "online");
        new ApiRequester().postWithDeviceInfo("start_inapp_purchase", params, new ResetCallback(owner, progress, 0));
    }
}
