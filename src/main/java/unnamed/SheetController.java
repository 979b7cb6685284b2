package unnamed;

import android.app.Dialog;

/**
 * Owns a shown bottom sheet so a button bound to it (ViewClickDispatcher type 19) can close it
 * before its own action runs.
 */
public final class SheetController {
    public Dialog sheet;

    public SheetController(Dialog sheet) {
        this.sheet = sheet;
    }

    public void dismiss() {
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        }
    }
}
