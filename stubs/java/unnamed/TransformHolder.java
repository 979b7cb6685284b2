// Stand-in for the image cropper's view holding the image matrix that ZoomGestureListener scales.
package unnamed;

import android.graphics.Matrix;

public final class TransformHolder {
    public final Matrix matrix = new Matrix();
}
