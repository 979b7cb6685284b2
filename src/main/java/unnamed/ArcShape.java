/*
 * Adds an elliptical arc to a Path as a ShapePath operation, with fixed bounds and settable start
 * and sweep angles in degrees. applyToPath moves the path into the operation's local space,
 * appends the arc there, and moves the path back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

public final class ArcShape extends ShapePath.PathOperation {
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Shared by every instance; each call to applyToPath() overwrites it.
     */
    public static final RectF tempRect = new RectF();

    public ArcShape(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        // The inverse is written into the operation's own matrix, so the step needs no new Matrix.
        matrix.invert(inverse);
        path.transform(inverse);
        RectF rect = tempRect;
        float bottom = this.bottom;
        float right = this.right;
        float top = this.top;
        float left = this.left;
        rect.set(left, top, right, bottom);
        // forceMoveTo is false, so a straight line joins the path's current point to the start of
        // the arc.
        path.arcTo(rect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
