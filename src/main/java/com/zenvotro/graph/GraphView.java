package com.zenvotro.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AxisScale;
import unnamed.EventDispatcher;
import unnamed.PanState;
import unnamed.TouchTracker;
import unnamed.ViewportState;

/**
 * A coordinate plane that can be panned and pinch-zoomed. The visible part is kept in viewport:
 * the pan offset moves the origin from the centre of the view, and each axis scale gives the
 * pixels between grid lines and the units they stand for. redraw renders the plane into a bitmap
 * that onDraw shows.
 */
public class GraphView extends View {

    /**
     * Style the graphs start with.
     */
    public static int defaultStyle = 0;

    public ViewportState viewport;
    public boolean zoomEnabled = true;
    public boolean panEnabled = true;
    /**
     * Run after every pan or zoom.
     */
    public Runnable changeListener = null;

    public int backgroundColor = Color.WHITE;
    public int gridColor = Color.parseColor("#E0E0E0");
    public int axisColor = Color.DKGRAY;

    public TouchTracker touchHandler;
    public Bitmap bitmap = null;
    public Paint paint;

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
        PointF offset = ((PanState) viewport.pan).offset;
        return new PointF(getWidth() / 2f + offset.x, getHeight() / 2f + offset.y);
    }

    /**
     * Renders the plane again and redraws the view (from any thread).
     */
    public void redraw() {
        int width = getWidth(), height = getHeight();
        if (width < 1 || height < 1) return;
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(bmp);
        PointF origin = getOrigin();
        AxisScale xScale = (AxisScale) viewport.xScale;
        AxisScale yScale = (AxisScale) viewport.yScale;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(gridColor);
        // Grid lines every step pixels, counted out from the origin both ways.
        float xStep = xScale.step, yStep = yScale.step;
        if (xStep >= 2) {
            for (float x = origin.x % xStep; x < width; x += xStep) {
                canvas.drawLine(x, 0, x, height, paint);
            }
        }
        if (yStep >= 2) {
            for (float y = origin.y % yStep; y < height; y += yStep) {
                canvas.drawLine(0, y, width, y, paint);
            }
        }
        paint.setColor(axisColor);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawLine(0, origin.y, width, origin.y, paint);
        canvas.drawLine(origin.x, 0, origin.x, height, paint);
        // Grid values along the axes: a line k steps from the origin stands for k * scale units.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        if (xStep >= 2) {
            for (float x = origin.x % xStep; x < width; x += xStep) {
                int k = Math.round((x - origin.x) / xStep);
                if (k != 0) canvas.drawText(format(k * xScale.scale), x + 2, origin.y - 2, paint);
            }
        }
        if (yStep >= 2) {
            for (float y = origin.y % yStep; y < height; y += yStep) {
                int k = Math.round((origin.y - y) / yStep);
                if (k != 0) canvas.drawText(format(k * yScale.scale), origin.x + 2, y - 2, paint);
            }
        }
        bitmap = bmp;
        postInvalidate();
    }

    public static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        redraw();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        touchHandler.handleTouch(event);
        return true;
    }
}
