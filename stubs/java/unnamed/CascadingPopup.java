// Stand-in for appcompat's CascadingMenuPopup: the shown menu levels and the view they are anchored to.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class CascadingPopup {
    /** The shown levels (CascadingPopupItem), outermost first. */
    public final ArrayList items = new ArrayList();
    public View anchorView;

    public boolean isShowing() {
        return items.size() > 0 && ((CascadingPopupItem) items.get(0)).popup.isShowing();
    }

    /** Dismisses every shown level, innermost first. */
    public void dismiss() {
        for (int i = items.size() - 1; i >= 0; i--) {
            CascadingPopupItem item = (CascadingPopupItem) items.get(i);
            if (item.popup.isShowing()) {
                item.popup.dismiss();
            }
        }
        items.clear();
    }
}
