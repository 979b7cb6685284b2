// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one shown level of the cascade with its popup window.
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

public final class CascadingPopupItem {
    public final ListPopupWindow popup;

    public CascadingPopupItem(ListPopupWindow popup) {
        this.popup = popup;
    }
}
