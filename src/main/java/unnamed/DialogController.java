package unnamed;

import android.app.Dialog;

/**
 * Owns a shown dialog so a button bound to it (ViewClickDispatcher type 5) can close it before its
 * own action runs.
 */
public final class DialogController {
    public Dialog dialog;

    public DialogController(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismissDialog() {
        // A dialog already closed or never shown is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
