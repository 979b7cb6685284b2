/*
 * Draws a row of circles and fills the first ones in the fill colour according to a level from 0
 * to 1, the rest in the empty colour. Field defaults are overridden by XML attributes in the two-
 * and three-argument constructors, and the paint is created after that. Measuring takes the height
 * from the width, and drawing works out bulb size and lit count again on every pass.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

/**
 * A progress bar drawn as a row of bulbs, lit from the left as the level rises: a level of 0.5
 * with 10 bulbs lights 5. The bulbs fill the width; the height follows their size.
 */
public class BulbProgressBar extends View {

    /**
     * Level from 0 to 1.
     */
    public float completionLevel = 0;
    public int bulbCount = 10;
    public int fillColor = Color.parseColor("#FFC107");
    public int emptyColor = Color.LTGRAY;
    public int edgeColor = Color.GRAY;
    public float outlineWidth = 1;
    public Paint paint;

    public BulbProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public BulbProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initPaints();
    }

    public BulbProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
        // The TypedArray must be recycled once read, which the finally block does even if a read
        // throws; each read keeps the current field value when the attribute is absent.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
        try {
            // Positions in StyleableIds.NiceView.
            completionLevel = arr.getFloat(5, completionLevel);
            // The level read above is not clamped as setCompletionLevel clamps it, so onDraw
            // lights every bulb for values above 1 and none below 0.
            edgeColor = arr.getColor(7, edgeColor);
            emptyColor = arr.getColor(9, emptyColor);
            fillColor = arr.getColor(12, fillColor);
            outlineWidth = arr.getDimension(26, outlineWidth);
        } finally {
            arr.recycle();
        }
    }

    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Sets the level, kept within 0 to 1, and redraws.
     */
    public void setCompletionLevel(float level) {
        this.completionLevel = Math.max(0, Math.min(1, level));
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // bulbCount must be positive since it divides the width; a 400 px width, 10 bulbs and 8 px
        // top and bottom padding ask for a height of 40 + 16 = 56.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // One bulb's diameter plus the vertical padding.
        int height = width / bulbCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / bulbCount;
        // Each bulb gets an equal cell, and the radius is 80% of half the smaller of cell width
        // and content height, which leaves gaps: 400 px wide, 40 px high and 10 bulbs give 40 px
        // cells and a radius of 16.
        float radius = Math.min(cell, height) / 2f * 0.8f;
        float cy = getPaddingTop() + height / 2f;
        // Rounded to the nearest bulb, so 0.46 of 10 lights 5.
        int lit = Math.round(completionLevel * bulbCount);
        for (int i = 0; i < bulbCount; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            // The shared paint may still be in stroke style from the previous bulb's outline, so
            // the style is reset before each fill.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i < lit ? fillColor : emptyColor);
            canvas.drawCircle(cx, cy, radius, paint);
            // The outline is stroked over the filled circle and centred on its edge, so half its
            // width lies outside the radius.
            if (outlineWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outlineWidth);
                paint.setColor(edgeColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
