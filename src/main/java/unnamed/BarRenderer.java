/*
 * Draws a bar series on an Android Canvas: computeBounds reports the scaled range of values,
 * drawBackground fills and outlines a given rectangle, and drawBars draws one rectangle per bar
 * standing on the transform origin. Both drawing methods return at once when values is empty and
 * reconfigure the two shared Paint fields, so those fields must be set beforehand.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;

public final class BarRenderer extends Series {
    public Paint fillPaint;
    public Paint strokePaint;

    public String fillColor;
    public String strokeColor;
    public float strokeWidth;

    public int[] values;
    /**
     * drawBars indexes values with this count directly, so it must not exceed values.length.
     */
    public int barCount;
    /**
     * Step between bar starts in data units, and also each bar's drawn width, so neighbouring bars
     * touch.
     */
    public float barSpacing;

    public float barWidth;
    public float offsetX;
    public float scale;

    @Override
    public final RectF computeBounds(final ChartView area) {
        final float scale = this.scale;
        // With values {2, 5, 3} and scale 10 the rectangle runs from top 20 to bottom 50, using
        // every value even past barCount; an empty array gives a zero-height rectangle at 0.
        return (this.values.length == 0) ? new RectF(this.offsetX, 0.0f, this.barWidth, 0.0f) : new RectF(this.offsetX, Arrays.stream(this.values).min().orElse(0) * scale, this.barWidth, Arrays.stream(this.values).max().orElse(0) * scale);
    }

    @Override
    public final void drawBackground(final Canvas canvas, final RectF rectF) {
        if (this.values.length == 0) {
            return;
        }
        final Paint fillPaint = this.fillPaint;
        // Reset clears settings left on the shared paint by an earlier draw before the fill is
        // rebuilt.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ColorFormat.parseColor(-16777216, this.fillColor));
        final Paint strokePaint = this.createStrokePaint();
        canvas.drawRect(rectF, fillPaint);
        if (strokePaint != null) {
            canvas.drawRect(rectF, strokePaint);
        }
    }

    @Override
    public final void drawBars(final Canvas canvas, final ChartLabel transform, final ChartAxis firstAxis, final ChartAxis secondAxis) {
        if (this.values.length == 0) {
            return;
        }
        final Paint fillPaint = this.fillPaint;
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ColorFormat.parseColor(-16777216, this.fillColor));
        final float width = this.barSpacing * transform.scale.x;
        final Paint strokePaint = this.createStrokePaint();
        for (int i = 0; i < this.barCount; ++i) {
            final float offsetX = this.offsetX;
            final float barSpacing = this.barSpacing;
            final float scale = this.scale;
            final float height = this.values[i] * scale;
            final float left = (offsetX + i * barSpacing) * transform.scale.x;
            final PointF origin = transform.position;
            // With offsetX 0, barSpacing 10, transform.scale.x 2 and origin.x 5, bar 3 spans x 65
            // to 85; its bottom edge works out to origin.y and its top lies height * scale.y above
            // it.
            final RectF rectF = new RectF(left + origin.x, origin.y - height * transform.scale.y, left + origin.x + width, origin.y - height * transform.scale.y + height * transform.scale.y);
            canvas.drawRect(rectF, fillPaint);
            if (strokePaint != null) {
                canvas.drawRect(rectF, strokePaint);
            }
        }
    }

    public final Paint createStrokePaint() {
        final Paint strokePaint = this.strokePaint;
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ColorFormat.parseColor(-16777216, this.strokeColor));
        strokePaint.setStrokeWidth(this.strokeWidth);
        return strokePaint;
    }
}
