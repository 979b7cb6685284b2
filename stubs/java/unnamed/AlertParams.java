// Stand-in for appcompat's AlertController.AlertParams: only the fields the app sets.
package unnamed;

import android.content.Context;

public final class AlertParams {
    public final Context a;
    /** The dialog message. */
    public CharSequence f;
    /** Whether back and outside taps cancel the dialog. */
    public boolean k = true;

    public AlertParams(Context context) {
        this.a = context;
    }
}
