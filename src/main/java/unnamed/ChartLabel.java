/*
 * Holds one chart label's text, geometry and style fields. It hands out two anti-aliased Paint
 * objects, one normal and one bold. Each is created on first request and has its size and color
 * refreshed on every call.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class ChartLabel {
    public int smallTextSize;
    public String text;
    public boolean isRotated;
    public boolean isClipped;
    public String label;
    public PointF position;
    public PointF scale;
    public int textSize;
    public Paint paint;
    public Paint smallPaint;
    public Paint borderPaint;
    public RectF bounds;

    /**
     * Works on smallPaint and smallTextSize. The same Paint instance is returned every time, so a
     * caller that changes it affects later callers.
     */
    public final Paint getRegularPaint() {
        if (this.smallPaint == null) {
            Paint paint = new Paint();
            this.smallPaint = paint;
            paint.setAntiAlias(true);
            Paint paint2 = this.smallPaint;
            paint2.setTypeface(Typeface.defaultFromStyle(0));
        }
        this.smallPaint.setTextSize(this.smallTextSize);
        // The color is recomputed from the text field on every call through
        // ColorFormat.parseColor, so edits to text reach the cached paint.
        this.smallPaint.setColor(ColorFormat.parseColor(-16777216, this.text));
        return this.smallPaint;
    }

    public final Paint getBoldPaint() {
        if (this.paint == null) {
            Paint paint = new Paint();
            this.paint = paint;
            paint.setAntiAlias(true);
            Paint paint2 = this.paint;
            paint2.setTypeface(Typeface.defaultFromStyle(1));
        }
        this.paint.setTextSize(this.textSize);
        this.paint.setColor(ColorFormat.parseColor(-16777216, this.text));
        return this.paint;
    }
}
