/*
 * Draws a horizontal rule across the view's full width with the text centred in a gap in the
 * middle, or one unbroken rule when the text is empty. The rule thickness comes from lineWidth.
 * onDraw copies the TextView's current color, size and typeface into its own TextPaint on every
 * pass, so changes made through the usual TextView setters appear in the painted label.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StyleableIds;

public class LineTextView extends AppCompatTextView {

    /**
     * The value is kept as is when the view is built from code only. The attribute constructors
     * replace it with 1 dp in px (3 on a density-3 screen) unless the style attribute supplies a
     * number.
     */
    public int lineWidth = 4; //px
    public final TextPaint textPaint;

    public void setLineWidth(int lineWidth){
        this.lineWidth = lineWidth;
    }
    public int getLineWidth ()
    {
        return this.lineWidth;
    }


    public LineTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        readAttributes(attrs, defStyle);

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
    }

    public final void readAttributes (AttributeSet attrs, int defStyle) {
        this.lineWidth = (int)(1.0f * getResources().getDisplayMetrics().density);
        TypedArray attrArr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defStyle, 0);

        try {
            this.lineWidth = attrArr.getInteger(21, this.lineWidth);
        } finally {
            attrArr.recycle();
        }
    }

    public LineTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        readAttributes(attrs, 0);

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
    }

    public LineTextView(Context ctx) {
        super(ctx);
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
    }

    /**
     * super.onDraw is not called, so the TextView does not paint its own text and the label
     * appears only through the drawText below.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // NOTE: The bounds of the layout are ignored here.
        int textColor = getCurrentTextColor();
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(getTextSize());
        this.textPaint.setTypeface(getTypeface());
        this.textPaint.setStrokeWidth(this.lineWidth);
        // Stroke style is used for the rules; it is switched to fill before the text so the glyphs
        // are solid rather than outlined.
        this.textPaint.setStyle(Paint.Style.STROKE);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        if (getText() == null || (getText() + "").length() == 0) {
            canvas.drawLine(0, height / 2, width, height / 2, this.textPaint);
            return;
        }

        String text = getText() + "";

        Rect measuredBounds = new Rect();
        // The bounds are relative to the baseline; only their width and height are used to centre
        // the box.
        this.textPaint.getTextBounds(text, 0, text.length(), measuredBounds);

        RectF textBounds = new RectF(
            (width - measuredBounds.width()) / 2.f,
            (height - measuredBounds.height()) / 2.f,
            (width - measuredBounds.width()) / 2.f + measuredBounds.width(),
            (height - measuredBounds.height()) / 2.f + measuredBounds.height()
        );

        // The left and right lines stop short of the text by a fixed gap.
        float gap = 12.f;
        // Both rules sit half a line width below the centre. With a 300 px width and text 100 px
        // wide, the text box spans 100 to 200, so the left rule runs from 0 to 88 and the right
        // one from 212 to 300.
        RectF line1 = new RectF(
            0, height / 2 + this.lineWidth / 2.f,
            textBounds.left - gap, height / 2 + this.lineWidth / 2.f
        );

        RectF line2 = new RectF(
            textBounds.right + gap, height / 2 + this.lineWidth / 2.f,
            width, height / 2 + this.lineWidth / 2.f
        );

        canvas.drawLine(
            line1.left, line1.top,
            line1.right, line1.top, textPaint);

        canvas.drawLine(
            line2.left, line2.top,
            line2.right, line2.top, textPaint);

        this.textPaint.setStyle(Paint.Style.FILL);
        // drawText takes the baseline as y, so the descent is taken off the bottom of the centred bounds.
        canvas.drawText(
            text,
            textBounds.left,
            textBounds.bottom - measuredBounds.bottom,
            this.textPaint);
    }
}
