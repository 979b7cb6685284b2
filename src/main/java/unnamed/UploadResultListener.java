package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Posts the gathered user data and takes the answer: the shared progress dialog closes and, for a
 * foreground upload, the server's message is shown. A successful upload marks the profile as sent.
 */
public final class UploadResultListener implements Consumer, ResponseSource {
    public final UserDataForm form;
    public final boolean background;
    public final Context context;

    public UploadResultListener(UserDataForm form, boolean background, Context context) {
        this.form = form;
        this.background = background;
        this.context = context;
    }

    @Override
    public void accept(Object payload) {
        new ApiRequester().postWithDeviceInfo("upload_user_data", (HashMap<String, Object>) payload, this);
    }

    @Override
    public void onResponse(TextShareHelper response) {
        if (AppUiHelper.progressDialog != null) {
            AppUiHelper.progressDialog.dismiss();
            AppUiHelper.progressDialog = null;
        }
        if (response.success) {
            com.qualera.db.UserTable.getInstance().updated = false;
        }
        if (!background) {
            AppUiHelper.showMessage(context, String.valueOf(response.message), "Upload User Data");
        }
    }
}
