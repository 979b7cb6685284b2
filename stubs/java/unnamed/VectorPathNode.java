// Stand-in for the vector drawable's full path node: only the members the app calls.
package unnamed;

import android.graphics.Paint;

public class VectorPathNode extends VectorShapeNode {
    public ShuffledSeekMap fillValue;
    public ShuffledSeekMap strokeValue;
    public float fillAlpha = 1f;
    public float strokeAlpha = 1f;
    public float strokeWidth = 0f;
    public float miterLimit = 4f;
    public Paint.Join join = Paint.Join.MITER;
    public Paint.Cap cap = Paint.Cap.BUTT;
    public float trimStart = 0f;
    public float trimEnd = 1f;
    public float trimOffset = 0f;
}
