// Stand-in for material's ShapePath.ShadowCompatOperation: one piece of a shape's compat shadow.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowOp {
    public abstract void draw(Matrix graphicsMatrix, ShadowPaints shadowPaints, int offset, Canvas canvas);
}
