/*
 * Draws a line chart into a bitmap. Callers fill series and set padding, and may fix axis ranges.
 * fitAxes fits each axis that has no fixed range to the union of the series' bounds. render first
 * sizes its text and margins from the bitmap, then draws the grid, labels, axes and titles. It
 * then gives every series a shared transform to draw itself with, and adds the legend last.
 * toBitmap resizes a finished drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A line chart drawn off screen: series over two axes, with grid, axis titles and legend, in a
 * light or dark theme. render draws it at a size; toBitmap scales the drawing.
 */
public final class ChartView {
    public final ArrayList<Series> series = new ArrayList<>();
    public final Object legend = new ChartLegend();
    public final Object grid = new ChartGrid();
    public final Object xAxis = new ChartAxis();
    public final Object yAxis = new ChartAxis();
    public int padding = 5;
    public int backgroundColor = Color.WHITE;
    public int textColor = Color.BLACK;
    public int gridColor = Color.parseColor("#E0E0E0");

    public void setLightTheme(boolean light) {
        backgroundColor = light ? Color.WHITE : Color.parseColor("#202124");
        textColor = light ? Color.BLACK : Color.WHITE;
        gridColor = light ? Color.parseColor("#E0E0E0") : Color.parseColor("#3C4043");
    }

    /** Fits each axis that has no fixed range to the values of every series. */
    public void fitAxes() {
        // Each minimum starts at the largest double and each maximum at the lowest, so the first
        // bounds replace them.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Series item : series) {
            RectF bounds = item.computeBounds(this);
            // Series with no bounds are left out of the fit.
            if (bounds == null) {
                continue;
            }
            minX = Math.min(minX, bounds.left);
            maxX = Math.max(maxX, bounds.right);
            minY = Math.min(minY, bounds.top);
            maxY = Math.max(maxY, bounds.bottom);
        }
        // With no bounds at all the minimum is still above the maximum, so the existing ranges
        // stay as they are.
        if (minX > maxX) {
            return;
        }
        ChartAxis x = (ChartAxis) xAxis, y = (ChartAxis) yAxis;
        if (!x.fixed) {
            x.range = AxisRange.create((float) minX, (float) maxX, 10, false);
        }
        if (!y.fixed) {
            // The y range always includes zero. Data from 3 to 9 gives 0 to 9, while data from -2
            // to 9 keeps -2.
            y.range = AxisRange.create((float) Math.min(0, minY), (float) maxY, 6, false);
        }
    }

    /** The chart drawn at width x height pixels. */
    public Bitmap render(float width, float height) {
        // Each side is at least one pixel, because Bitmap.createBitmap rejects a zero size.
        int w = Math.max(1, (int) width), h = Math.max(1, (int) height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text grows with the height: a 600-pixel-tall chart uses 20-pixel text.
        float textSize = h / 30.0f;
        paint.setTextSize(textSize);
        // The padding percent is taken of the shorter side, so 800 x 600 at 5 gives 30 pixels.
        float pad = Math.min(w, h) * padding / 100.0f;
        // The plot leaves three text heights on the left for y labels and 2.5 below for x labels
        // and the title. At 800 x 600 the plot runs from 90 to 770 across and from 30 to 520 down.
        float left = pad + textSize * 3, right = w - pad, top = pad, bottom = h - pad - textSize * 2.5f;
        ChartAxis x = (ChartAxis) xAxis, y = (ChartAxis) yAxis;
        // Axes are fitted here only when a range is still missing.
        if (x.range == null || y.range == null) {
            fitAxes();
        }
        // A unit range stands in when fitting found no data.
        AxisRange xr = x.range != null ? x.range : AxisRange.create(0, 1, 1, true);
        AxisRange yr = y.range != null ? y.range : AxisRange.create(0, 1, 1, true);
        // A tiny floor on the span avoids dividing by zero when min equals max.
        float xSpan = Math.max(1e-6f, xr.max - xr.min), ySpan = Math.max(1e-6f, yr.max - yr.min);
        // Grid lines and values along both axes.
        paint.setStrokeWidth(1);
        // The first tick is the smallest multiple of the interval at or above min, so min 3 with
        // interval 2 gives ticks at 4, 6, 8 and so on. The interval > 0 test ends the loop when
        // there is no usable step.
        for (float v = (float) Math.ceil(xr.min / xr.interval) * xr.interval; xr.interval > 0 && v <= xr.max; v += xr.interval) {
            // A value maps linearly into the plot. With a plot from 90 to 770 and a range of 0 to
            // 10, the value 5 lands at 430.
            float px = left + (v - xr.min) / xSpan * (right - left);
            if (((ChartGrid) grid).enabled) {
                paint.setColor(gridColor);
                canvas.drawLine(px, top, px, bottom, paint);
            }
            paint.setColor(textColor);
            canvas.drawText(label(v), px - textSize / 2, bottom + textSize * 1.2f, paint);
        }
        for (float v = (float) Math.ceil(yr.min / yr.interval) * yr.interval; yr.interval > 0 && v <= yr.max; v += yr.interval) {
            // Pixel y grows downward, so larger values are placed higher.
            float py = bottom - (v - yr.min) / ySpan * (bottom - top);
            if (((ChartGrid) grid).enabled) {
                paint.setColor(gridColor);
                canvas.drawLine(left, py, right, py, paint);
            }
            paint.setColor(textColor);
            canvas.drawText(label(v), pad, py + textSize / 3, paint);
        }
        paint.setColor(textColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawText(x.title, (left + right) / 2 - paint.measureText(x.title) / 2, h - pad / 2, paint);
        canvas.save();
        // The canvas is rotated about the title's anchor so the y title reads bottom to top. save
        // and restore keep the rotation from reaching later drawing.
        canvas.rotate(-90, textSize, (top + bottom) / 2);
        canvas.drawText(y.title, textSize - paint.measureText(y.title) / 2, (top + bottom) / 2, paint);
        canvas.restore();
        // Each series draws itself through the plot's transform: bounds, origin and pixels per unit.
        ChartLabel transform = new ChartLabel();
        transform.bounds = new RectF(left, top, right, bottom);
        transform.scale = new PointF((right - left) / xSpan, (bottom - top) / ySpan);
        // position is the pixel of value zero on each axis, so a value v lands at position.x + v *
        // scale.x across and position.y - v * scale.y down. With x min 2 and scale 68, position.x
        // is 90 - 136 = -46, and v = 2 maps to 90.
        transform.position = new PointF(left - xr.min * transform.scale.x, bottom + yr.min * transform.scale.y);
        for (Series item : series) {
            item.drawBars(canvas, transform, x, y);
        }
        if (((ChartLegend) legend).visible) {
            paint.setStyle(Paint.Style.FILL);
            float ly = top + textSize;
            for (Series item : series) {
                // Series without a title get no legend row.
                if (item.title == null || item.title.isEmpty()) {
                    continue;
                }
                // Each row puts the series' colour swatch just to the left of its title, near the
                // plot's right edge.
                item.drawBackground(canvas, new RectF(right - textSize * 8, ly - textSize * 0.8f, right - textSize * 7.2f, ly));
                paint.setColor(textColor);
                canvas.drawText(item.title, right - textSize * 7, ly, paint);
                // Rows are stacked 1.3 text heights apart.
                ly += textSize * 1.3f;
            }
        }
        return bitmap;
    }

    private static String label(float value) {
        // Whole values print without decimals and others round to one decimal: 4.0 gives "4" and
        // 2.46 gives "2.5".
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(Math.round(value * 10) / 10.0f);
    }

    /** The drawing at width x height, times scale. */
    public Bitmap toBitmap(Bitmap drawing, int width, int height, float scale) {
        // The target is the given size times scale, so 400 x 300 at 2 is 800 x 600. A drawing
        // already that size is returned as is, without a copy.
        int w = Math.max(1, Math.round(width * scale)), h = Math.max(1, Math.round(height * scale));
        if (drawing.getWidth() == w && drawing.getHeight() == h) {
            return drawing;
        }
        return Bitmap.createScaledBitmap(drawing, w, h, true);
    }
}
