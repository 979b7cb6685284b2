// Stand-in for appcompat's StandardMenuPopup: one menu list popup and the view it is anchored to.
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class SingleMenuPopup {
    public final ListPopupWindow popupWindow;
    public View anchorView;

    public SingleMenuPopup(ListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }
}
