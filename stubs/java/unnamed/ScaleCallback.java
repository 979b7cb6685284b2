// Stand-in for the image cropper's callback told after each scale step.
package unnamed;

import android.view.ScaleGestureDetector;

public interface ScaleCallback {
    void onScaled(ScaleGestureDetector detector);
}
