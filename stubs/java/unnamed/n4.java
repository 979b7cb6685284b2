// Stand-in for appcompat's AlertDialog under an obfuscated name: wraps the real dialog that m4 builds.
package unnamed;

import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public class n4 {
    public final AlertDialog dialog;

    public n4(AlertDialog dialog) {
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
