/*
 * Lays out children like a LinearLayoutCompat while painting a rounded fill and an outline behind
 * them, with the outline color chosen by the focused flag. Colors, corner radius and outline width
 * start from density-scaled defaults. The two attribute constructors can override these from XML
 * style attributes, which are read before init, and the setters can change them later. init
 * creates the shared anti-aliased Paint that onDraw reuses for both passes, and the TouchTracker
 * that receives every touch.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.AppUtils;
import unnamed.StyleableIds;
import unnamed.EventDispatcher;
import unnamed.TouchTracker;

/**
 * A linear layout that paints a rounded fill and outline behind its children and routes touches to
 * a TouchTracker.
 */
public class FloatingLinearLayout extends LinearLayoutCompat
{

    public boolean pressed = false;
    public boolean hovered = false;
    public boolean focused = false;
    public boolean resizeEnabled = true;

    /**
     * Corner radius in dp; edgeRadius multiplies it by the screen density, so a density of 2 gives
     * 20 px.
     */
    public final int defaultRadius = 10;
    public Paint paint;
    public TouchTracker touchHandler;

    public float lastX;
    public float lastY;

    public float edgeRadius = defaultRadius * AppUtils.getScreenDensity();
    /**
     * Outline stroke width in px (4 dp); a value of 0 turns the outline off in onDraw.
     */
    public float outlineWidth = 4 * AppUtils.getScreenDensity();
    public final float shadowSize = 16 * AppUtils.getScreenDensity();
    /**
     * A color of 0 (fully transparent) skips that paint pass in onDraw, and the same holds for the
     * two outline colors.
     */
    public int fillColor = Color.WHITE;
    public int focusColor = Color.GREEN;
    public int unfocusColor = Color.DKGRAY;

    public boolean dragging;
    public boolean resizing;
    public boolean moved;
    // The edges a touch began on, when it resizes: left, right, top and bottom.
    public boolean onLeftEdge, onRightEdge, onTopEdge, onBottomEdge;
	
    public FloatingLinearLayout (Context context) {
        super(context);
        init();
    }
    
    public FloatingLinearLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(attrs, defStyleAttr);
        init();
    }
    
    public FloatingLinearLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(attrs, 0);
        init();
    }
    
    public final void readStyleAttributes (AttributeSet attrs, int defStyleAttr) {
        // Each field's current value is passed as the default, so an attribute missing from the
        // XML keeps the density-scaled default. The TypedArray is recycled in finally, so it is
        // returned even if a lookup throws.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defStyleAttr, 0);

        try {
            this.focusColor = arr.getColor(13, this.focusColor); 
            this.unfocusColor = arr.getColor(37, this.unfocusColor); 
            this.fillColor = arr.getColor(12, this.fillColor); 
            this.edgeRadius = arr.getDimension(8, this.edgeRadius);
            this.outlineWidth = arr.getDimension(26, this.outlineWidth);
        } finally {
            arr.recycle();
        }
    }

    public final void init () {
        paint = new Paint();
        paint.setAntiAlias(true);
        
        touchHandler = new TouchTracker(this, new EventDispatcher(this, 28));
        // ViewGroups skip onDraw by default, so without this call the fill and outline would never
        // be painted.
        setWillNotDraw(false);
    }

    public void setEnableResize (boolean value) {
        resizeEnabled = value;
    }
    
    /**
     * The setters only store the value, and it shows the next time the view is drawn.
     */
    public void setFillColor (int color) {
        this.fillColor = color;
    }
    
    public void setFocusColor (int color) {
        this.focusColor = color;
    }
    
    public void setOutlineWidth (float width) {
        this.outlineWidth = width;
    }
    
    public void setRadiusRelativeSize (float size) {
        this.edgeRadius = size;
    }
    
    public float getEdgeRadius () {
        return edgeRadius;
    }
    
    public int getFillColor () {
        return fillColor;
    }
    
    public int getFocusColor () {
        return focusColor;
    }
    
    public float getOutlineWidth () {
        return outlineWidth;
    }
    
    public int getUnfocusColor () {
        return unfocusColor;
    }
    
    public void setUnfocusColor (int color) {
        this.unfocusColor = color;
    }
    
    @Override
    public final void onDraw (Canvas canvas) {
        Path path = new Path();
        // A stroke is centred on its path, so the rectangle is inset by half the outline width.
        // With an 8 px outline on a 200 px wide view, the edges sit at 4 and 196 and the stroke
        // spans 0 to 200 without being clipped.
        float r = this.outlineWidth / 2;
        RectF rect = new RectF(
            r,
            r,
            getWidth() - r,
            getHeight() - r
        );
        
        path.addRoundRect(rect, edgeRadius, edgeRadius, Path.Direction.CCW);
        path.close();
        
        // The fill is painted before the outline so the outline stays on top of it.
        if (this.fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.fillColor);
            canvas.drawPath(path, paint);
        }
        
        int color = this.focused ? this.focusColor : this.unfocusColor;

        if (this.outlineWidth > 0 && color != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(outlineWidth);
            
            canvas.drawPath(path, paint);
        }
        
        super.onDraw(canvas);
    }
    
    @Override
    public final boolean onTouchEvent (MotionEvent event) {
        // This keeps ancestors such as scrolling containers from taking over the gesture.
        // Returning true consumes each event, so the rest of the sequence keeps arriving here.
        getParent().requestDisallowInterceptTouchEvent(true);
        touchHandler.handleTouch(event);
        return true;
    }
}
