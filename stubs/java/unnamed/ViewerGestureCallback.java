// Stand-in for a library viewer's gesture callback shared by two merged classes: onScroll is implemented by both; the others only by the viewer's delegate.
package unnamed;

import android.view.ScaleGestureDetector;

public interface ViewerGestureCallback {
    void onScroll(float x, float y);

    default void onPreScroll(float x, float y) {
    }

    default void onPosition(float x, float y) {
    }

    default void onScaleBegin(float focusX, float focusY) {
    }

    default void onScaleEnd(ScaleGestureDetector detector) {
    }

    default void reset() {
    }

    default void onPause() {
    }
}
