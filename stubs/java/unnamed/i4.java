// Stand-in for appcompat's AlertController.AlertParams: only the fields the app sets.
package unnamed;

import android.content.Context;

public final class i4 {
    public final Context a;
    /** The dialog message. */
    public CharSequence f;
    /** Whether back and outside taps cancel the dialog. */
    public boolean k = true;

    public i4(Context context) {
        this.a = context;
    }
}
