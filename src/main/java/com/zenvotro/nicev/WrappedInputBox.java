package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StyleableIds;

/**
 * A row of input views (an icon and an edit box, spinner or text) wrapped in a rounded outline
 * with its label set into the top edge, and an optional feedback line under the outline. The
 * outline takes the focus colour while a child has focus.
 */
public class WrappedInputBox extends LinearLayout {

    public String text = "";
    public String feedbackText = "";
    public boolean addFeedback = true;

    public int focusColor = Color.parseColor("#00796B");
    public int unfocusColor = Color.GRAY;
    public int feedbackColor = Color.parseColor("#D32F2F");
    public float edgeRadius = 6;
    public float outlineWidth = 1;
    /**
     * Label size in sp.
     */
    public float textSize = 12;

    public Paint paint;
    public TextPaint textPaint;

    // The padding the layout gave; the label and feedback room is added to it.
    public int basePaddingTop, basePaddingBottom;

    public WrappedInputBox(Context context) {
        super(context);
        initPaints();
    }

    public WrappedInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initPaints();
    }

    public WrappedInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
        final float density = getResources().getDisplayMetrics().density;
        try {
            // Positions in StyleableIds.NiceView. The pixel defaults are scaled to dp here, as in
            // NiceTabView; without attributes they stay in pixels.
            focusColor = arr.getColor(13, focusColor);
            unfocusColor = arr.getColor(37, unfocusColor);
            edgeRadius = arr.getDimension(8, edgeRadius * density);
            outlineWidth = arr.getDimension(26, outlineWidth * density);
        } finally {
            arr.recycle();
        }
    }

    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
        setWillNotDraw(false);
        updatePadding();
    }

    public final float getLabelSize() {
        return textSize * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Room above the outline for the upper half of the label, and below it for the feedback line.
     */
    public final void updatePadding() {
        float label = getLabelSize();
        int top = basePaddingTop + (int) (label * 1.2f);
        int bottom = basePaddingBottom + (int) (addFeedback ? label * 1.6f : outlineWidth * 2);
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    /**
     * Sets the label shown in the top edge.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /**
     * Sets the label size in sp.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        updatePadding();
        invalidate();
    }

    public void setFocusColor(int color) {
        this.focusColor = color;
        invalidate();
    }

    /**
     * Sets the outline and label colour shown while no child has focus.
     */
    public void setUnfocusColor(int color) {
        this.unfocusColor = color;
        invalidate();
    }

    /**
     * Shows or hides the room for the feedback line.
     */
    public void setAddFeedback(boolean add) {
        this.addFeedback = add;
        updatePadding();
        invalidate();
    }

    /**
     * Sets the feedback line, such as an error; empty text clears it. Shown when there is room for
     * it (setAddFeedback).
     */
    public void setFeedbackText(String feedback) {
        this.feedbackText = feedback == null ? "" : feedback;
        invalidate();
    }

    /**
     * The view that takes the input: the first edit box or spinner inside, else the first text
     * view; null when there is none.
     */
    public View getInputBox() {
        View input = findInput(this, false);
        return input != null ? input : findInput(this, true);
    }

    public static View findInput(ViewGroup group, boolean anyText) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText || child instanceof AdapterView) return child;
            if (anyText && child instanceof TextView) return child;
            if (child instanceof ViewGroup && !(child instanceof AdapterView)) {
                View found = findInput((ViewGroup) child, anyText);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        invalidate();
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float label = getLabelSize();
        float half = outlineWidth / 2;
        float top = basePaddingTop + label * 0.6f;
        float bottom = getHeight() - getPaddingBottom() + (addFeedback ? 0 : outlineWidth) - half;
        RectF box = new RectF(half, top, getWidth() - half, bottom);
        int color = hasFocus() ? focusColor : unfocusColor;
        paint.setColor(color);
        paint.setStrokeWidth(outlineWidth);
        textPaint.setTextSize(label);
        float labelLeft = edgeRadius + label * 0.5f;
        float labelWidth = text.length() == 0 ? 0 : textPaint.measureText(text);
        canvas.save();
        if (labelWidth > 0) {
            // The outline is broken where the label sits.
            canvas.clipOutRect(labelLeft - label * 0.25f, 0, labelLeft + labelWidth + label * 0.25f, top + outlineWidth);
        }
        canvas.drawRoundRect(box, edgeRadius, edgeRadius, paint);
        canvas.restore();
        if (labelWidth > 0) {
            textPaint.setColor(color);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, labelLeft, top - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        if (addFeedback && feedbackText.length() > 0) {
            textPaint.setColor(feedbackColor);
            canvas.drawText(feedbackText, labelLeft, bottom + label * 1.2f, textPaint);
        }
    }
}
