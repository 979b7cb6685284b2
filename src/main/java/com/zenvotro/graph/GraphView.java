/*
 * Draws a pannable plane or a fixed-range chart into a bitmap that onDraw copies to the screen.
 * redraw paints the grid, then each series in list order, then the legend. Every drawing step goes
 * through toPixelX/toPixelY and fromPixelX/fromPixelY, which read viewport's pan and axes at that
 * moment. Touches go to TouchTracker, which changes viewport, and onSizeChanged resizes the axes'
 * bounds and renders again. One Paint is shared by all draw helpers, so each helper sets the state
 * it needs.
 */
package com.zenvotro.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.AxisConfig;
import unnamed.AxisScale;
import unnamed.BarSeries;
import unnamed.ChartLabel;
import unnamed.EventDispatcher;
import unnamed.GraphSeries;
import unnamed.LegendState;
import unnamed.PanState;
import unnamed.PointSeries;
import unnamed.RegionSeries;
import unnamed.SeriesStyle;
import unnamed.TouchTracker;
import unnamed.ViewportState;

/**
 * A coordinate plane that can be panned and pinch-zoomed, with the series of viewport drawn on it. The
 * visible part is kept in viewport: the pan offset moves the origin from the centre of the view, and
 * each axis scale gives the pixels between grid lines and the units they stand for; an axis with
 * a fixed range (AxisScale.setConfig) spans the view instead. redraw renders the plane into a
 * bitmap that onDraw shows. chartMode set means the plane is a chart: hidden axes still get their range
 * labels and title along the edges.
 */
public class GraphView extends View {

    /**
     * Style the graphs start with.
     */
    public static int defaultStyle = 0;

    /**
     * Pan, axes, series, legend and colours; changes show only after the next redraw.
     */
    public ViewportState viewport;
    public boolean chartMode;
    public boolean zoomEnabled = true;
    public boolean panEnabled = true;
    /**
     * Run after every pan or zoom.
     */
    public Runnable changeListener = null;

    public TouchTracker touchHandler;
    /**
     * The last finished frame; null until redraw runs with a nonzero size.
     */
    public Bitmap bitmap = null;
    /**
     * Shared by every draw helper; each sets style, colour and path effect itself, because the
     * previous helper's settings stay on the paint.
     */
    public Paint paint;

    /**
     * Every constructor ends in initView, whichever one the layout inflater picks.
     */
    public GraphView(Context context) {
        super(context);
        initView();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        viewport = new ViewportState();
        // Touches go to the graph kind of EventDispatcher, which pans and zooms the viewport.
        touchHandler = new TouchTracker(this, new EventDispatcher(this, this));
    }

    /**
     * The screen position of the origin: the view's centre moved by the pan offset.
     */
    public final PointF getOrigin() {
        // A 400 by 300 view with offset (30, -20) puts the origin at (230, 130), right of and
        // above centre.
        PointF offset = ((PanState) viewport.pan).offset;
        return new PointF(getWidth() / 2f + offset.x, getHeight() / 2f + offset.y);
    }

    /** The pixel column of x. */
    public final float toPixelX(double x) {
        AxisScale axis = (AxisScale) viewport.xAxis;
        AxisConfig range = axis.config;
        // A fixed range maps minimum to the left edge and maximum to the right: range 0 to 50,
        // width 500, x 20 gives pixel 200. An empty or inverted range fails the test and uses the
        // origin and axis.measure() pixels per unit instead.
        if (range != null && range.maximum > range.minimum) {
            return (float) ((x - range.minimum) / (range.maximum - range.minimum) * getWidth());
        }
        return (float) (getOrigin().x + x * axis.measure());
    }

    /** The pixel row of y. */
    public final float toPixelY(double y) {
        AxisScale axis = (AxisScale) viewport.yAxis;
        AxisConfig range = axis.config;
        // Rows grow downward, so minimum sits at the bottom edge: range 0 to 10, height 300, y 4
        // gives 300 - 120 = 180.
        if (range != null && range.maximum > range.minimum) {
            return (float) (getHeight() - (y - range.minimum) / (range.maximum - range.minimum) * getHeight());
        }
        return (float) (getOrigin().y - y * axis.measure());
    }

    /** The x at a pixel column. */
    public final double fromPixelX(float px) {
        AxisScale axis = (AxisScale) viewport.xAxis;
        AxisConfig range = axis.config;
        if (range != null && range.maximum > range.minimum) {
            // Inverse of toPixelX: range 0 to 50, width 500, px 200 gives 20.
            return range.minimum + px / getWidth() * (range.maximum - range.minimum);
        }
        return (px - getOrigin().x) / axis.measure();
    }

    /** The y at a pixel row. */
    public final double fromPixelY(float py) {
        AxisScale axis = (AxisScale) viewport.yAxis;
        AxisConfig range = axis.config;
        if (range != null && range.maximum > range.minimum) {
            return range.minimum + (getHeight() - py) / getHeight() * (range.maximum - range.minimum);
        }
        return (getOrigin().y - py) / axis.measure();
    }

    /**
     * Renders the plane again and redraws the view (from any thread).
     */
    public synchronized void redraw() {
        // The lock stops two threads from drawing with the shared paint at once.
        int width = getWidth(), height = getHeight();
        // Before layout the size is 0 and no bitmap can be made; onSizeChanged calls redraw once a
        // size exists.
        if (width < 1 || height < 1) return;
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(viewport.backgroundColor);
        Canvas canvas = new Canvas(bmp);
        drawGrid(canvas, width, height);
        for (Object item : (ArrayList) viewport.series) {
            drawSeries(canvas, item, width, height);
        }
        if (((LegendState) viewport.legend).visible) {
            drawLegend(canvas);
        }
        // The field changes only once the frame is complete, so onDraw never shows a half-drawn
        // bitmap.
        bitmap = bmp;
        postInvalidate();
    }

    private void drawGrid(Canvas canvas, int width, int height) {
        AxisScale xScale = (AxisScale) viewport.xAxis;
        AxisScale yScale = (AxisScale) viewport.yAxis;
        float density = getResources().getDisplayMetrics().density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(viewport.textColor);
        // A positive smallTextSize wins; otherwise the size is 10 density-independent pixels, e.g.
        // 20 pixels at density 2.
        paint.setTextSize(((ChartLabel) viewport.plotArea).smallTextSize > 0 ? ((ChartLabel) viewport.plotArea).smallTextSize : 10 * density);
        // If either axis has a fixed range, this chart layout is drawn and the method returns,
        // skipping the panned grid and axis lines for both axes.
        if (xScale.config != null || yScale.config != null) {
            // A chart: grid lines at the fixed intervals, values along the bottom and left edges.
            paint.setStrokeWidth(1);
            if (xScale.config != null) {
                AxisConfig range = xScale.config;
                // With no interval set, niceInterval gets a tenth of the span for x and a sixth
                // for y.
                float interval = range.interval > 0 ? range.interval : AxisConfig.niceInterval((range.maximum - range.minimum) / 10);
                // Lines start at the smallest multiple of the interval not below minimum: minimum
                // 3, interval 5 gives 5, 10, 15, up to maximum inclusive.
                for (float value = (float) Math.ceil(range.minimum / interval) * interval; value <= range.maximum; value += interval) {
                    float x = toPixelX(value);
                    paint.setColor(viewport.gridColor);
                    canvas.drawLine(x, 0, x, height, paint);
                    paint.setColor(viewport.textColor);
                    canvas.drawText(xScale.formatValue(value), x + 2, height - 4, paint);
                }
            }
            if (yScale.config != null) {
                AxisConfig range = yScale.config;
                float interval = range.interval > 0 ? range.interval : AxisConfig.niceInterval((range.maximum - range.minimum) / 6);
                for (float value = (float) Math.ceil(range.minimum / interval) * interval; value <= range.maximum; value += interval) {
                    float y = toPixelY(value);
                    paint.setColor(viewport.gridColor);
                    canvas.drawLine(0, y, width, y, paint);
                    paint.setColor(viewport.textColor);
                    canvas.drawText(yScale.formatValue(value), 2, y - 2, paint);
                }
            }
            paint.setColor(viewport.textColor);
            if (xScale.label != null && !xScale.label.isEmpty()) {
                canvas.drawText(xScale.label, width / 2f - paint.measureText(xScale.label) / 2, height - paint.getTextSize() - 6, paint);
            }
            if (yScale.label != null && !yScale.label.isEmpty()) {
                canvas.save();
                // Rotating by -90 makes the y title read upward; restore removes the rotation
                // before the series are drawn.
                canvas.rotate(-90, paint.getTextSize() + 4, height / 2f);
                canvas.drawText(yScale.label, paint.getTextSize() + 4 - paint.measureText(yScale.label) / 2, height / 2f + paint.getTextSize() * 2, paint);
                canvas.restore();
            }
            return;
        }
        PointF origin = getOrigin();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(viewport.gridColor);
        // Grid lines every step pixels, counted out from the origin both ways.
        float xStep = xScale.step, yStep = yScale.step;
        // Steps under 2 pixels draw no lines, so a tiny or negative step can't flood the view or
        // loop without end.
        if (xStep >= 2) {
            // The start is origin.x % xStep, so every line lies a whole number of steps from the
            // origin: origin 230, step 50 gives 30, 80, ... 230. Origin -130 starts at -30, which
            // is off the view.
            for (float x = origin.x % xStep; x < width; x += xStep) {
                canvas.drawLine(x, 0, x, height, paint);
            }
        }
        if (yStep >= 2) {
            for (float y = origin.y % yStep; y < height; y += yStep) {
                canvas.drawLine(0, y, width, y, paint);
            }
        }
        paint.setColor(viewport.axisColor);
        paint.setStrokeWidth(2 * density);
        if (xScale.visible) canvas.drawLine(0, origin.y, width, origin.y, paint);
        if (yScale.visible) canvas.drawLine(origin.x, 0, origin.x, height, paint);
        // Grid values along the axes: a line k steps from the origin stands for k * scale units.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(viewport.textColor);
        if (xStep >= 2) {
            for (float x = origin.x % xStep; x < width; x += xStep) {
                // Rounding recovers the step count despite float error: x 80, origin 230, step 50
                // gives k = -3, labelled -3 * scale. The origin line gets no value.
                int k = Math.round((x - origin.x) / xStep);
                if (k != 0) canvas.drawText(xScale.formatValue(k * xScale.scale), x + 2, origin.y - 2, paint);
            }
        }
        if (yStep >= 2) {
            for (float y = origin.y % yStep; y < height; y += yStep) {
                int k = Math.round((origin.y - y) / yStep);
                if (k != 0) canvas.drawText(yScale.formatValue(k * yScale.scale), origin.x + 2, y - 2, paint);
            }
        }
    }

    private void preparePaint(int color, float strokeWidth, float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // A null dash clears the previous series' effect; otherwise the array alternates on and
        // off lengths in pixels.
        paint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0));
    }

    private void drawSeries(Canvas canvas, Object item, int width, int height) {
        if (item instanceof BarSeries) {
            BarSeries bars = (BarSeries) item;
            // Series stand side by side: each is moved right by its spacing times its place.
            int place = ((ArrayList) viewport.series).indexOf(bars);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bars.filled ? bars.fillColor : bars.color);
            float base = toPixelY(bars.baseline);
            for (float[] value : bars.values) {
                float left = toPixelX(value[0]) + place * bars.spacing;
                // Each pair is x then y. min and max let bars below the baseline grow downward,
                // and a width under 1 pixel becomes 1.
                canvas.drawRect(left, Math.min(base, toPixelY(value[1])), left + Math.max(1, bars.barWidth), Math.max(base, toPixelY(value[1])), paint);
            }
        } else if (item instanceof PointSeries) {
            PointSeries line = (PointSeries) item;
            float x = toPixelX(line.position);
            // Style 2 shades left of the marker, style 3 right of it, and other styles shade
            // nothing; the shade goes first so the line lies on top.
            shade(canvas, line.color, line.markerStyle == 2 ? 0 : x, 0, line.markerStyle == 2 ? x : width, height, line.markerStyle);
            preparePaint(line.color, line.strokeWidth, line.dash);
            canvas.drawLine(x, 0, x, height, paint);
        } else if (item instanceof GraphSeries) {
            GraphSeries curve = (GraphSeries) item;
            if (curve.filter == null) {
                return;
            }
            Path path = new Path();
            Path shadePath = new Path();
            boolean started = false;
            for (int px = 0; px <= width; px += 2) {
                // Every second pixel column is turned into an x, run through the filter, and
                // turned back into a row.
                double y = curve.filter.valueAt(fromPixelX(px));
                if (Double.isNaN(y) || Double.isInfinite(y)) {
                    // A NaN or infinite value ends the current piece, so the next good point
                    // starts a new piece instead of bridging the gap.
                    started = false;
                    continue;
                }
                // Clamping to one view height past each edge keeps steep values finite while the
                // line still leaves the view.
                float py = Math.max(-height, Math.min(2 * height, toPixelY(y)));
                if (started) {
                    path.lineTo(px, py);
                } else {
                    path.moveTo(px, py);
                    started = true;
                }
                // Style 2 adds a 2-pixel strip from the curve down to the bottom edge; style 3
                // adds one from the top edge down to the curve.
                if (curve.markerStyle == 2) {
                    shadePath.addRect(px, py, px + 2, height, Path.Direction.CW);
                } else if (curve.markerStyle == 3) {
                    shadePath.addRect(px, 0, px + 2, py, Path.Direction.CW);
                }
            }
            if (curve.markerStyle == 2 || curve.markerStyle == 3) {
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                // Keeps the RGB and sets alpha to 0x30, about a fifth opaque: 0xFF2196F3 becomes
                // 0x302196F3.
                paint.setColor((curve.color & 0x00FFFFFF) | 0x30000000);
                canvas.drawPath(shadePath, paint);
            }
            preparePaint(curve.color, curve.strokeWidth, curve.dash);
            canvas.drawPath(path, paint);
        } else if (item instanceof RegionSeries) {
            RegionSeries region = (RegionSeries) item;
            if (region.filter == null) {
                return;
            }
            // The view is scanned in 6-pixel cells: a 600 by 600 view is 10,000 cells, each
            // costing one holds call and up to three difference calls.
            int cell = 6;
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int px = 0; px < width; px += cell) {
                for (int py = 0; py < height; py += cell) {
                    double x = fromPixelX(px + cell / 2f), y = fromPixelY(py + cell / 2f);
                    if (region.filter.holds(x, y)) {
                        paint.setColor((region.color & 0x00FFFFFF) | 0x30000000);
                        canvas.drawRect(px, py, px + cell, py + cell, paint);
                    } else {
                        // An equation is drawn where the sides' difference changes sign within the cell.
                        double d1 = region.filter.difference(fromPixelX(px), fromPixelY(py));
                        double d2 = region.filter.difference(fromPixelX(px + cell), fromPixelY(py + cell));
                        double d3 = region.filter.difference(fromPixelX(px + cell), fromPixelY(py));
                        // A sign change from the top-left corner to the bottom-right or top-right
                        // marks a boundary cell, which is drawn solid; a NaN at any of the three
                        // corners draws nothing.
                        if (!Double.isNaN(d1) && !Double.isNaN(d2) && !Double.isNaN(d3)
                                && (Math.signum(d1) != Math.signum(d2) || Math.signum(d1) != Math.signum(d3))) {
                            paint.setColor(region.color);
                            canvas.drawRect(px, py, px + cell, py + cell, paint);
                        }
                    }
                }
            }
        }
    }

    private void shade(Canvas canvas, int color, float left, float top, float right, float bottom, int markerStyle) {
        if (markerStyle != 2 && markerStyle != 3) {
            return;
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((color & 0x00FFFFFF) | 0x30000000);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawLegend(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float textSize = ((ChartLabel) viewport.plotArea).smallTextSize > 0 ? ((ChartLabel) viewport.plotArea).smallTextSize : 10 * density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        // Baselines start one text height plus 4 down and step by that amount: text size 20 gives
        // 24, 48, 72.
        float y = textSize + 4;
        for (Object item : (ArrayList) viewport.series) {
            String label;
            int color;
            if (item instanceof BarSeries) {
                label = ((BarSeries) item).label;
                color = ((BarSeries) item).color;
            } else if (item instanceof SeriesStyle) {
                label = ((SeriesStyle) item).label;
                color = ((SeriesStyle) item).color;
            } else {
                // Items of neither kind get no row and leave no gap.
                continue;
            }
            paint.setColor(color);
            canvas.drawRect(8, y - textSize * 0.8f, 8 + textSize * 0.8f, y, paint);
            paint.setColor(viewport.textColor);
            canvas.drawText(label == null ? "" : label, 12 + textSize, y, paint);
            y += textSize + 4;
        }
    }

    public static String format(float value) {
        // 3.0 prints as 3 and 2.5 as 2.5. Past the int range Math.round saturates, the test fails
        // and the float form is kept, e.g. 1.0E10.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The axes' plot bounds follow the view.
        ((AxisScale) viewport.xAxis).chartLabel.bounds.set(0, 0, w, h);
        ((AxisScale) viewport.yAxis).chartLabel.bounds.set(0, 0, w, h);
        // The old bitmap was sized for the old view, so a new frame is rendered.
        redraw();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents or pagers from taking the gesture mid-pan; returning true claims
        // the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        touchHandler.handleTouch(event);
        return true;
    }
}
