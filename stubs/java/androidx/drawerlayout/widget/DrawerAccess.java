// Accessor for the package-private DrawerLayout members that unnamed.DrawerDragCallback and MultiCallback call.
package androidx.drawerlayout.widget;

import android.view.View;

public final class DrawerAccess {
    public static final int[] LAYOUT_ATTRS = DrawerLayout.LAYOUT_ATTRS;

    private DrawerAccess() {}

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static boolean checkDrawerViewAbsoluteGravity(DrawerLayout layout, View drawer, int gravity) {
        return layout.checkDrawerViewAbsoluteGravity(drawer, gravity);
    }

    public static boolean isDrawerView(DrawerLayout layout, View child) {
        return layout.isDrawerView(child);
    }

    public static void updateDrawerState(DrawerLayout layout, int state, View drawer) {
        layout.updateDrawerState(state, drawer);
    }

    public static void setDrawerViewOffset(DrawerLayout layout, View drawer, float offset) {
        layout.setDrawerViewOffset(drawer, offset);
    }

    public static void setPeeking(DrawerLayout.LayoutParams params, boolean peeking) {
        params.isPeeking = peeking;
    }

    public static float onScreen(DrawerLayout.LayoutParams params) {
        return params.onScreen;
    }
}
