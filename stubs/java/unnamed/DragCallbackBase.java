// Stand-in for customview's ViewDragHelper.Callback under a new name: hands on to the real Callback; only the members the app overrides.
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public abstract class DragCallbackBase extends ViewDragHelper.Callback {
    public void onEdgeTouched() {
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        onEdgeTouched();
    }

    public void onDragStateChanged(int state) {
    }

    @Override
    public void onViewDragStateChanged(int state) {
        onDragStateChanged(state);
    }

    public void onViewPositionChanged(View view, int left, int top) {
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }

    public int clampHorizontal(View view, int left) {
        return 0;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampHorizontal(child, left);
    }

    public int clampVertical(View view, int top) {
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampVertical(child, top);
    }

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return getHorizontalDragRange(child);
    }
}
