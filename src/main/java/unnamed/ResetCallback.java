package unnamed;

import com.zenvotro.nicev.RoundButton;

import java.util.Map;

/**
 * A server reply for the token account. Kind 0 answers an online token payment: the payment page in
 * data.url is opened. Kind 1 answers reset_token_account: the reset button is enabled again. Either
 * way the progress dialog is closed first and a failure shows the server's message.
 */
public final class ResetCallback implements ResponseSource {
    public final TokenPurchaseController owner;
    public final AppAlertDialog progress;
    public final int kind;

    public ResetCallback(TokenPurchaseController owner, AppAlertDialog progress, int kind) {
        this.owner = owner;
        this.progress = progress;
        this.kind = kind;
    }

    public void onResponse(TextShareHelper response) {
        progress.dismiss();
        if (kind == 1) {
            ((RoundButton) owner.resetAccountButton).setEnabled(true);
        }
        if (!response.success) {
            TokenPurchaseController.showDelayedDialog(owner, (String) response.message, kind == 1 ? "Reset Account" : "Buy Tokens");
            return;
        }
        if (kind == 1) {
            TokenPurchaseController.showDelayedDialog(owner, (String) response.message, "Reset Account");
            return;
        }
        Map data = (Map) ((Map) response.data).get("data");
        AppUtils.openUrl((BaseActivity) owner.activity, data.get("url").toString());
    }
}
