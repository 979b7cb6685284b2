/*
 * Draws a filled circle with a speech-bubble path on top, and repaints with the fill darkened
 * while the view is pressed. Attributes are read before the paint is created. The bubble is built
 * in onSizeChanged, so a new iconRelativeSize shows only after the next size change. Touch and
 * drawable-state changes invalidate the view so the colour follows the press state.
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
import android.view.View;

import unnamed.StyleableIds;

/**
 * A round floating button with a speech bubble, which opens the chat. It darkens while pressed.
 */
public class ChatButton extends View {

    public int fillColor = Color.parseColor("#00796B");
    public int iconTintColor = Color.WHITE;
    /**
     * The bubble's size as a share of the button's diameter.
     */
    public float iconRelativeSize = 0.5f;
    public Paint paint;
    public final Path bubble = new Path();

    public ChatButton(Context context) {
        super(context);
        initPaints();
    }

    public ChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initPaints();
    }

    public ChatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs, int defaultAttrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.NiceView, defaultAttrs, 0);
        try {
            // Positions in StyleableIds.NiceView.
            fillColor = arr.getColor(12, fillColor);
            iconRelativeSize = arr.getFloat(15, iconRelativeSize);
            iconTintColor = arr.getColor(16, iconTintColor);
        } finally {
            arr.recycle();
        }
    }

    public final void initPaints() {
        // Fill style is set once here and nothing in this class changes it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // A clickable view tracks press state and delivers clicks, and the darkened colour in
        // onDraw depends on that press state.
        setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 56dp unless the layout sets a size; the button is kept square.
        int preferred = (int) (56 * getResources().getDisplayMetrics().density);
        // With a density of 2 the preferred size is 112 px; the smaller of the resolved width and
        // height is then used for both sides.
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A rounded rectangle with a tail at its lower left, centred in the button.
        float size = Math.min(w, h) * iconRelativeSize;
        // For a 112 px square and a relative size of 0.5 the icon box is 56 px, from 28 to 84; the
        // body covers its top three quarters, 28 to 70 vertically, with corners of radius 11.2.
        float left = (w - size) / 2f, top = (h - size) / 2f;
        RectF body = new RectF(left, top, left + size, top + size * 0.75f);
        // Resetting first makes a resize replace the old bubble instead of adding a second one to
        // the path.
        bubble.reset();
        bubble.addRoundRect(body, size * 0.2f, size * 0.2f, Path.Direction.CW);
        Path tail = new Path();
        // The tail starts 1 px above the body's bottom so the union joins them without a seam; its
        // tip lies on the icon box's bottom edge, at (36.4, 84) in the example.
        tail.moveTo(left + size * 0.2f, body.bottom - 1);
        tail.lineTo(left + size * 0.15f, top + size);
        tail.lineTo(left + size * 0.5f, body.bottom - 1);
        tail.close();
        bubble.op(tail, Path.Op.UNION);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        int color = fillColor;
        if (isPressed()) {
            // Each colour channel is scaled to four fifths with integer division and alpha is
            // kept: the default fill's green 121 becomes 96 and its blue 107 becomes 85.
            color = Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
        }
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(iconTintColor);
        canvas.drawPath(bubble, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // Every touch event repaints so the darker colour appears and clears with the press.
        invalidate();
        return handled;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Any drawable state change, not only one from touch, repaints so the colour matches
        // isPressed.
        invalidate();
    }
}
