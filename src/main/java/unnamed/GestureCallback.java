package unnamed;

import android.view.ScaleGestureDetector;

/**
 * The gestures a TouchTracker reports: down, move (by the given distance), up, taps and pinch.
 */
public interface GestureCallback {
    void onDown(float x, float y);

    void onMove(float x, float y);

    void onUp();

    void onSingleTap(float x, float y);

    void onDoubleTap(float x, float y);

    void onScale(ScaleGestureDetector detector);
}
