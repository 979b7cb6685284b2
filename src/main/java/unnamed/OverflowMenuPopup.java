/*
 * Popup helper for an ActionMenuPresenter with two variants chosen by constructor: variant 0 shows
 * a submenu, variant 1 shows the overflow menu with end gravity. Both constructors give the
 * presenter's K callback to the underlying popup if it already exists. dismiss clears the
 * presenter fields tied to its variant before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;

import com.gallatec.examguide.ncee.R;

public final class OverflowMenuPopup extends PopupHelper {
    /**
     * 0 from the submenu constructor, 1 from the overflow constructor; selects the cleanup done in
     * dismiss.
     */
    public final int variant;
    public final ActionMenuPresenter presenter;

    @Override
    public final void dismiss() {
        switch (this.variant) {
            case 0:
                ActionMenuPresenter menuPresenter = this.presenter;
                // Variant 0 resets presenter fields H and L.
                menuPresenter.H = null;
                menuPresenter.L = 0;
                super.dismiss();
                return;
            default:
                ActionMenuPresenter overflowPresenter = this.presenter;
                // Variant 1 closes menu f with true when it is present, then clears presenter
                // field G.
                PopupMenuHolder menu = overflowPresenter.f;
                if (menu != null) {
                    menu.close(true);
                }
                overflowPresenter.G = null;
                super.dismiss();
                return;
        }
    }

    public OverflowMenuPopup(ActionMenuPresenter menuPresenter, Context context, PopupMenuHolder menu, View view) {
        // The final true argument, false in the submenu constructor, is the only difference passed
        // to the base class.
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, view, true);
        int i = 1;
        this.variant = i;
        this.presenter = menuPresenter;
        // Gravity.END
        this.dropDownGravity = 8388613;
        // The callback is also given to an already created popup, which otherwise would not
        // receive it.
        this.presenterCallback = menuPresenter.K;
        PresenterCallback listener = (PresenterCallback) this.presenterCallback;
        ActivePopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(listener);
        }
    }

    public OverflowMenuPopup(ActionMenuPresenter menuPresenter, Context context, SubMenuModel subMenu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        int i = 0;
        this.variant = i;
        this.presenter = menuPresenter;
        // Without flag 32 the popup anchors to the overflow button, or to the menu view when there is none
        if ((subMenu.menuItem.flags & 32) != 32) {
            View overflowButton = menuPresenter.w;
            this.anchorView = overflowButton == null ? (View) menuPresenter.p : overflowButton;
        }
        this.presenterCallback = menuPresenter.K;
        PresenterCallback listener = (PresenterCallback) this.presenterCallback;
        ActivePopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(listener);
        }
    }
}
