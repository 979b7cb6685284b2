package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final TransformHolder transformHolder;
    public final View targetView;
    public final ScaleCallback callback;

    public ZoomGestureListener(final TransformHolder transformHolder, final View targetView, final ScaleCallback callback) {
        this.transformHolder = transformHolder;
        this.targetView = targetView;
        this.callback = callback;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        final float scaleFactor = detector.getScaleFactor();
        final float pivotX = targetView.getMeasuredWidth() / 2;
        final float pivotY = targetView.getMeasuredHeight() / 2;
        final Matrix matrix = transformHolder.matrix;
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postScale(scaleFactor, scaleFactor);
        matrix.postTranslate(pivotX, pivotY);
        callback.onScaled(detector);
        return true;
    }

}
