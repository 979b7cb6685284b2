package com.zenvotro.svggraphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import unnamed.EnumUtil;
import unnamed.SvgDocument;
import unnamed.SvgNode;

/**
 * A view that shows an SVG document. The document is rendered into a bitmap when it is set, when
 * the view is resized and when render(true) is called after its nodes were changed; onDraw only draws
 * that bitmap.
 */
public class SVGView extends View {

    /**
     * The document shown, set by setSvg; null until then.
     */
    public SvgDocument document = null;

    /**
     * Inset of the drawing from every edge, in dp.
     */
    public int insetDp = 0;

    /**
     * Haptic feedback when the view is clicked.
     */
    public boolean hapticOnClick = true;

    /**
     * The drawing darkens while the view is pressed.
     */
    public boolean dimWhenPressed = true;

    /**
     * The height follows the width in the proportions of the document.
     */
    public boolean heightFollowsWidth = false;

    /**
     * Set by stretchToFill: the document is stretched to the whole view instead of fitted into it with its
     * proportions kept.
     */
    public boolean stretch = false;

    public Bitmap bitmap = null;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint pressedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SVGView(Context context) {
        super(context);
        initPaints();
    }

    public SVGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SVGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // Pressed drawings are drawn at 80% brightness.
        ColorMatrix dim = new ColorMatrix();
        dim.setScale(0.8f, 0.8f, 0.8f, 1f);
        pressedPaint.setColorFilter(new ColorMatrixColorFilter(dim));
    }

    /**
     * Shows the SVG text and renders it.
     */
    public void setSvg(String svg) {
        this.document = new SvgDocument(svg);
        if (heightFollowsWidth) requestLayout();
        render(true);
    }

    /**
     * Stretches the document to fill the view, as dialog backgrounds need.
     */
    public void stretchToFill() {
        this.stretch = true;
        render(true);
    }

    /**
     * The box of the document's root in its own units: its view box, or x, y, width and height.
     */
    public final RectF getDocumentBox() {
        SvgNode root = (SvgNode) document.root.tertiary;
        root.applyStyles();
        return root.getBounds();
    }

    /**
     * Renders the document again at the view's size; with invalidate true the view is redrawn
     * (from any thread).
     */
    public void render(boolean invalidate) {
        int width = getWidth(), height = getHeight();
        if (document == null || width < 1 || height < 1) return;
        float inset = insetDp * getResources().getDisplayMetrics().density;
        RectF target = new RectF(inset, inset, width - inset, height - inset);
        if (target.width() < 1 || target.height() < 1) return;
        RectF box = getDocumentBox();
        Matrix matrix = new Matrix();
        if (box.width() > 0 && box.height() > 0) {
            // The document is placed in the inset area, stretched (fit 2) after stretchToFill, otherwise
            // fitted whole and centred (fit 4); renderBitmap stretches it to the view first (2),
            // and the matrix moves it from there.
            RectF placed = EnumUtil.fitRect(box.width(), box.height(), target.width(), target.height(), stretch ? 2 : 4);
            placed.offset(target.left, target.top);
            matrix.setRectToRect(new RectF(0, 0, width, height), placed, Matrix.ScaleToFit.FILL);
        }
        if (document.busy) return;
        bitmap = document.renderBitmap(width, height, 2, matrix, null);
        if (invalidate) postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!heightFollowsWidth || document == null) return;
        RectF box = getDocumentBox();
        if (box.width() <= 0) return;
        int width = getMeasuredWidth();
        int height = (int) (width * box.height() / box.width());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, dimWhenPressed && isPressed() ? pressedPaint : bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // The pressed look changes with the press state.
        if (dimWhenPressed) invalidate();
        return handled;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (dimWhenPressed) invalidate();
    }

    @Override
    public boolean performClick() {
        if (hapticOnClick) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return super.performClick();
    }
}
