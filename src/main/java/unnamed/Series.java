package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One data series of a chart: its points (xs, ys), colours, line width, point radius and title.
 * lineStyle 1 draws the line only, 2 the line with its points; alpha above 0 shades the area
 * under the line with that opacity (0-255). A series draws itself through the chart's transform
 * (a ChartLabel: plot bounds, origin position and pixels per unit in scale); a series of another
 * shape (BarRenderer) overrides the three drawing steps.
 */
public class Series {
    public final List<Double> xs = new ArrayList<>();
    public final List<Double> ys = new ArrayList<>();
    public int fillColor = 0xFF1E88E5;
    public int lineColor = 0xFF1E88E5;
    public int pointColor = 0xFF1E88E5;
    public float lineWidth = 2.0f;
    public float pointRadius = 3.0f;
    public int lineStyle = 1;
    public int alpha;
    public String title = "";

    /** The span of the values: x left to right, y top (least) to bottom (most); null without points. */
    public RectF computeBounds(final ChartView area) {
        if (xs.isEmpty()) {
            return null;
        }
        RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i < Math.min(xs.size(), ys.size()); i++) {
            bounds.left = Math.min(bounds.left, xs.get(i).floatValue());
            bounds.right = Math.max(bounds.right, xs.get(i).floatValue());
            bounds.top = Math.min(bounds.top, ys.get(i).floatValue());
            bounds.bottom = Math.max(bounds.bottom, ys.get(i).floatValue());
        }
        return bounds;
    }

    /** The series' swatch in the legend. */
    public void drawBackground(final Canvas canvas, final RectF rectF) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        canvas.drawRect(rectF, paint);
    }

    /** Draws the series: a value v lies at origin + v * scale, y counted upwards. */
    public void drawBars(final Canvas canvas, final ChartLabel transform, final ChartAxis firstAxis, final ChartAxis secondAxis) {
        PointF origin = transform.position;
        float bottom = transform.bounds.bottom, size = canvas.getHeight() / 300.0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path line = new Path();
        Path area = new Path();
        for (int i = 0; i < xs.size(); i++) {
            float px = origin.x + xs.get(i).floatValue() * transform.scale.x;
            float py = origin.y - ys.get(i).floatValue() * transform.scale.y;
            if (i == 0) {
                line.moveTo(px, py);
                area.moveTo(px, bottom);
            }
            line.lineTo(px, py);
            area.lineTo(px, py);
            if (i == xs.size() - 1) {
                area.lineTo(px, bottom);
                area.close();
            }
        }
        if (alpha > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((fillColor & 0x00FFFFFF) | (Math.min(255, alpha) << 24));
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * size);
        paint.setColor(lineColor);
        canvas.drawPath(line, paint);
        if (lineStyle == 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pointColor);
            for (int i = 0; i < xs.size(); i++) {
                canvas.drawCircle(origin.x + xs.get(i).floatValue() * transform.scale.x,
                        origin.y - ys.get(i).floatValue() * transform.scale.y, pointRadius * size, paint);
            }
        }
    }
}
