/*
 * Forwards a dialog's dismissal to a DismissCallback, whatever the kind, so code that only needs
 * to know a sheet closed need not see the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Hands a dialog's dismissal on to a DismissCallback (kind 0). */
public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final DismissCallback callback;
    public final int kind;

    public DismissListenerAdapter(DismissCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onDismiss();
    }
}
