// Stand-in for customview's ViewDragHelper under a new name: wraps the real ViewDragHelper; only the members the app calls.
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public View getCapturedView() {
        return helper.getCapturedView();
    }

    public void captureView(View view, int pointerId) {
        helper.captureChildView(view, pointerId);
    }

    public boolean settleAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    public int getEdgeSize() {
        return helper.getEdgeSize();
    }

    public boolean smoothSlide(View view, int left, int top) {
        return helper.smoothSlideViewTo(view, left, top);
    }
}
