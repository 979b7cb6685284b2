// Stand-in for appcompat's AppCompatSpinner drop-down popup under its obfuscated name: a list popup below its spinner.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class l extends ListPopupWindow {
    /** The spinner the popup drops from. */
    public View i;
    /** The spinner's visible rect, filled on each layout pass. */
    public final Rect f = new Rect();

    public l(Context context, View spinner) {
        super(context);
        this.i = spinner;
        setAnchorView(spinner);
    }

    /** Fits the list's width to the spinner's. */
    public void f() {
        setContentWidth(i.getWidth());
    }

    /** Shows the list again after a layout pass. */
    public static void e(l popup) {
        popup.show();
    }
}
