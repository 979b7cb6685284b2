package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Pinch-zoom steps of a custom view.
 */
public interface ScaleListener {
    void onScale(ScaleGestureDetector detector);
}
