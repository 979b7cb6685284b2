// Stand-in for appcompat's AlertDialog under an obfuscated name: the app's AppAlertDialog, wrapping the real dialog that m4 builds.
package unnamed;

import androidx.appcompat.app.AlertDialog;

public class n4 extends AppAlertDialog {
    public n4(AlertDialog dialog) {
        super(dialog);
    }
}
