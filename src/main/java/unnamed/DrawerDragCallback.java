/*
 * Drives dragging of a DrawerLayout drawer through ViewDragHelper, using the Gravity values 3
 * (left) and 5 (right) to tell the sides apart. The helper reports touches, captures, moves and
 * releases here; positions are clamped to the drawer's track, turned into an on-screen fraction
 * stored through DrawerAccess, and on release the drawer settles fully open or closed. dragHelper
 * is not set by the constructor and must be assigned before the helper delivers any callback.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerAccess;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends ViewDragHelper.Callback {
    public ViewDragHelper dragHelper;
    public final DrawerLayout drawerLayout;
    public final MultiCallback peekRunnable;
    public final int edgeGravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        peekRunnable = new MultiCallback(this, 12);
        edgeGravity = gravity;
    }

    @Override
    public final void onEdgeDragStarted(int state, int pointerId) {
        DrawerLayout layout = drawerLayout;
        View view;
        // Edge flag bit 1 is the left edge, so a left-edge drag looks for the left drawer and any
        // other edge for the right one; capture happens only when that drawer is unlocked (mode
        // 0).
        if ((state & 1) == 1) {
            view = DrawerAccess.findDrawerWithGravity(layout, 3);
        } else {
            view = DrawerAccess.findDrawerWithGravity(layout, 5);
        }
        if (view != null && layout.getDrawerLockMode(view) == 0) {
            dragHelper.captureChildView(view, pointerId);
        }
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        MultiCallback peekRunnable = this.peekRunnable;
        drawerLayout.postDelayed(peekRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int edgeFlags) {
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) view.getLayoutParams();
        boolean animate = true;
        // Capturing ends any peek and closes the drawer on the opposite side, so only one drawer
        // is out while dragging.
        DrawerAccess.setPeeking(params, false);
        int otherEdge = this.edgeGravity;
        otherEdge = otherEdge == 3 ? 5 : 3;
        DrawerLayout layout = this.drawerLayout;
        View otherDrawer = DrawerAccess.findDrawerWithGravity(layout, otherEdge);
        if (otherDrawer != null) {
            layout.closeDrawer(otherDrawer, animate);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View capturedView = this.dragHelper.getCapturedView();
        DrawerAccess.updateDrawerState(drawerLayout, state, capturedView);
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        int width = view.getWidth();
        DrawerLayout layout = drawerLayout;
        float offset;
        if (DrawerAccess.checkDrawerViewAbsoluteGravity(layout, view, 3)) {
            offset = (float) (left + width);
        } else {
            offset = (float) (layout.getWidth() - left);
        }
        // Offset is the fraction of the drawer on screen: a 300 px left drawer at left -120 gives
        // (-120+300)/300 = 0.6, and a right drawer at left 900 in a 1080 px layout gives 180/300 =
        // 0.6. At 0 the view becomes INVISIBLE (4), otherwise VISIBLE (0).
        offset /= (float) width;
        DrawerAccess.setDrawerViewOffset(layout, view, offset);
        view.setVisibility(offset == 0 ? 4 : 0);
        layout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        int[] edgeSizes = DrawerAccess.LAYOUT_ATTRS;
        float onScreen = DrawerAccess.onScreen((DrawerLayout.LayoutParams) view.getLayoutParams());
        int width = view.getWidth();
        DrawerLayout layout = drawerLayout;
        int left;
        if (DrawerAccess.checkDrawerViewAbsoluteGravity(layout, view, 3)) {
            // A left drawer opens (left 0) on a rightward fling or, with no horizontal speed, when
            // more than half is shown; otherwise it closes at -width. The right drawer mirrors
            // this, opening at parentWidth minus width.
            left = !(xvel > 0.0F) && (xvel != 0.0F || !(onScreen > 0.5F)) ? -width : 0;
        } else {
            int parentWidth = layout.getWidth();
            left = xvel < 0.0F || xvel == 0.0F && onScreen > 0.5F ? parentWidth - width : parentWidth;
        }
        this.dragHelper.settleCapturedViewAt(left, view.getTop());
        layout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Only an unlocked drawer on this callback's own gravity can be captured.
        boolean canCapture =
                DrawerAccess.isDrawerView(this.drawerLayout, view) &&
                        DrawerAccess.checkDrawerViewAbsoluteGravity(this.drawerLayout, view, this.edgeGravity) &&
                        this.drawerLayout.getDrawerLockMode(view) == 0;
        return canCapture;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        DrawerLayout layout = drawerLayout;
        int max;
        if (DrawerAccess.checkDrawerViewAbsoluteGravity(layout, view, 3)) {
            // A left drawer's left edge stays in [-width, 0]; a right drawer stays in [parentWidth
            // - width, parentWidth], e.g. 780 to 1080 for a 300 px drawer in a 1080 px layout.
            max = Math.max(-view.getWidth(), Math.min(left, 0));
        } else {
            int width = layout.getWidth();
            max = Math.max(width - view.getWidth(), Math.min(left, width));
        }

        return max;
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top rules out vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        int range = 0;
        if (DrawerAccess.isDrawerView(drawerLayout, view)) {
            range = view.getWidth();
        }

        return range;
    }
}
