// Stand-in for material's ShadowRenderer: the paints, path and colours a compat shadow is drawn with.
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    /** Shared gradient colours and stops, filled in by each draw. */
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint paint = new Paint(Paint.DITHER_FLAG);
    public final Paint strokePaint = new Paint();
    public final Path path = new Path();
    public int innerColor;
    public int midColor;
    public int outerColor;

    public ShadowPaints(int innerColor, int midColor, int outerColor) {
        this.innerColor = innerColor;
        this.midColor = midColor;
        this.outerColor = outerColor;
        this.paint.setStyle(Paint.Style.FILL);
    }
}
