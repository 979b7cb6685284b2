// Stand-in for appcompat's MenuPopupHelper: only the members its subclass OverflowMenuPopup uses.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    public final int popupStyleAttr;
    public final int popupStyleRes;
    /** The menu shown: a whole menu or a submenu. */
    public final Object menu;
    public final Context context;
    public View anchorView;
    public final boolean overflowOnly;
    public int dropDownGravity = Gravity.START;
    public Object presenterCallback;
    public PopupWindow.OnDismissListener onDismissListener;

    public PopupHelper(int popupStyleAttr, int popupStyleRes, Object menu, Context context, View anchorView, boolean overflowOnly) {
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.menu = menu;
        this.context = context;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
    }

    /** Closes the popup and tells the dismiss listener. */
    public void dismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
