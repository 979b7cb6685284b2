package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's name for a built alert dialog (the same dialog as n4): shown, dismissed and checked
 * through the real dialog it wraps.
 */
public class AppAlertDialog extends n4 {
    public AppAlertDialog(AlertDialog dialog) {
        super(dialog);
    }
}
