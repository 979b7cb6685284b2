// Stand-in for appcompat's AlertDialog: the app's AppAlertDialog, wrapping the real dialog that AlertDialogBuilderBase builds.
package unnamed;

import androidx.appcompat.app.AlertDialog;

public class WrappedAlertDialog extends AppAlertDialog {
    public WrappedAlertDialog(AlertDialog dialog) {
        super(dialog);
    }
}
