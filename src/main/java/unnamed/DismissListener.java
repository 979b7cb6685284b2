/*
 * Clears the lecture fragment's topic dialog field once that dialog is dismissed, so the fragment
 * stops holding a closed dialog; the kind picks the action.
 */
package unnamed;

import android.content.DialogInterface;

/** Hears a lecture screen dialog close. Kind 2: the topic picker is gone. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final LectureMaterialFragment fragment;
    public final int kind;

    public DismissListener(LectureMaterialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 2:
                fragment.topicDialog = null;
                return;
            default:
                // Only kind 2 is handled; any other kind throws when the dialog closes.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
