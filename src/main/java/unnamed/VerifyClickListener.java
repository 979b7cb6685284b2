package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;

/**
 * "Verify" in the account verification prompts. Mode 0 sends the email address typed, which the
 * server answers by mailing a code; mode 1 sends that code. The reply goes to this listener.
 */
public final class VerifyClickListener implements DialogInterface.OnClickListener, ResponseSource {
    public final TokenPurchaseController owner;
    public final WrappedInputBox inputBox;
    public final int mode;
    public String value = "";

    public VerifyClickListener(TokenPurchaseController owner, WrappedInputBox inputBox, int mode) {
        this.owner = owner;
        this.inputBox = inputBox;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        value = ((EditText) inputBox.getInputBox()).getText().toString().trim();
        AccountState account = (AccountState) owner.accountState;
        HashMap<String, Object> params = new HashMap<>();
        params.put("auth_key", account.token);
        if (mode == 0) {
            params.put("email", value);
            new ApiRequester().postWithDeviceInfo("verify_token_account", params, this);
        } else {
            params.put("code", value);
            new ApiRequester().postWithDeviceInfo("confirm_token_account", params, this);
        }
    }

    public void onResponse(TextShareHelper response) {
        if (!response.success) {
            TokenPurchaseController.showDelayedDialog(owner, (String) response.message, "Account Verification");
            return;
        }
        AccountState account = (AccountState) owner.accountState;
        if (mode == 0) {
            // The code is on its way: the email waits for it, and the code prompt follows.
            account.email = value;
            account.pendingVerification = value;
            owner.promptVerificationCode();
        } else {
            account.verifiedEmail = account.pendingVerification;
            account.pendingVerification = "";
            owner.refreshAccountViews();
        }
    }
}
