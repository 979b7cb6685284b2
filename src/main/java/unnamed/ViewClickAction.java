package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

/**
 * A dialog button acting on a view. Kind 8 copies the product key to the clipboard and confirms on
 * the view with a snackbar.
 */
public final class ViewClickAction implements DialogInterface.OnClickListener {
    public final View view;
    public final int kind;

    public ViewClickAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 8) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", AppConfig.productKey));
            SnackbarUtil.make(view, "Product key copied", Snackbar.LENGTH_LONG).show();
        }
    }
}
