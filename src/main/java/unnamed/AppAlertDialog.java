package unnamed;

import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's name for a built alert dialog (the same dialog as WrappedAlertDialog): shown, dismissed and checked
 * through the real dialog it wraps.
 */
public class AppAlertDialog {
    public final AlertDialog dialog;

    public AppAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
