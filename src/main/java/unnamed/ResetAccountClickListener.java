/*
 * Dialog click handler whose mode picks the action. Modes 0 and 1 both close the owner with true.
 * Any other mode starts an account reset: it disables the reset button, creates a progress dialog,
 * and posts the account token to the reset endpoint, with the owner and that dialog passed to the
 * callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvotro.nicev.RoundButton;

import java.util.HashMap;

public final class ResetAccountClickListener implements DialogInterface.OnClickListener {
    public final TokenPurchaseController owner;
    public final int mode;

    public ResetAccountClickListener(TokenPurchaseController owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                owner.close(true);
                return;
            case 1:
                owner.close(true);
                return;
            default:
                ((RoundButton) owner.resetAccountButton).setEnabled(false);
                AppAlertDialog progress = DialogFactory.createProgressDialog((BaseActivity) owner.activity);
                ApiRequester api = new ApiRequester();
                String token = ((AccountState) owner.accountState).token;
                ResetCallback callback = new ResetCallback(owner, progress, 1);
                HashMap<String, Object> params = new HashMap<>();
                // The token is sent under the key "auth_key"; postWithDeviceInfo takes the
                // endpoint name, these params and the callback.
                params.put("auth_key", token);
                api.postWithDeviceInfo("reset_token_account", params, callback);
        }
    }
}
