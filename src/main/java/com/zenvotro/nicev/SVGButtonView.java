package com.zenvotro.nicev;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;

import unnamed.CoroutineStarter;
import unnamed.SvgNode;

/**
 * A button drawn from an SVG skin, with its text centred over it. The skin is set with setSvg, its
 * face colour with setFaceColor.
 */
public class SVGButtonView extends SVGView {

    public String text = "";
    public String faceColor = "";
    private String skin;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public SVGButtonView(Context context) {
        super(context);
        initText();
    }

    public SVGButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public SVGButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public final void initText() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /**
     * Paints the face of the button, the first shape of the skin, in the colour; blank text keeps
     * the skin's own colour.
     */
    public void setFaceColor(String color) {
        this.faceColor = color;
        if (CoroutineStarter.isBlank(color) && skin != null) super.setSvg(skin);
        applyFaceColor();
        render(true);
    }

    public final void applyFaceColor() {
        if (document == null || CoroutineStarter.isBlank(faceColor)) return;
        SvgNode face = findFace((SvgNode) document.root.tertiary);
        if (face != null) face.setAttribute(false, "fill", faceColor);
    }

    /**
     * The first visible element in document order that is not a group: the shape behind the
     * text.
     */
    public static SvgNode findFace(SvgNode node) {
        ArrayList<SvgNode> children = node.children;
        for (SvgNode child : children) {
            if (child == null || !child.visible) continue;
            if (child.children.size() == 0 && !child.tagName.equals("text")) return child;
            SvgNode found = findFace(child);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void setSvg(String svg) {
        skin = svg;
        super.setSvg(svg);
        // A colour set before the skin applies to the new skin.
        applyFaceColor();
        render(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.length() == 0) return;
        // The text takes 40% of the height, narrowed to fit 80% of the width.
        float size = getHeight() * 0.4f;
        textPaint.setTextSize(size);
        float width = textPaint.measureText(text);
        if (width > getWidth() * 0.8f) {
            textPaint.setTextSize(size * getWidth() * 0.8f / width);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
