package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import org.w3c.dom.Element;

/**
 * A text element. Its text may be changed in code; the next draw shows it. With tspan children
 * the text is empty and the children draw their own.
 */
public class TextNode extends SvgNode {

    public String text = "";
    public Paint paint;

    public TextNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    /**
     * Sets the paint's size, face and alignment from the computed style.
     */
    public static void setupPaint(Paint paint, StyleProps style) {
        paint.setAntiAlias(true);
        paint.setTextSize(style.fontSize);
        String weight = style.fontWeight == null ? "" : style.fontWeight.trim();
        boolean bold = weight.equals("bold") || weight.matches("\\d+") && Integer.parseInt(weight) >= 600;
        paint.setTypeface(Typeface.create(style.fontFamily, bold ? Typeface.BOLD : Typeface.NORMAL));
        String anchor = style.textAnchor == null ? "" : style.textAnchor.trim();
        paint.setTextAlign(anchor.equals("middle") ? Paint.Align.CENTER : anchor.equals("end") ? Paint.Align.RIGHT : Paint.Align.LEFT);
    }

    /**
     * The outline of text drawn with its baseline starting at (x, y).
     */
    public static Path textPath(Paint paint, StyleProps style, String text, float x, float y) {
        Path p = new Path();
        if (text == null || text.length() == 0) return p;
        setupPaint(paint, style);
        paint.getTextPath(text, 0, text.length(), x, y, p);
        return p;
    }

    /**
     * Draws the text in the fill colour, and outlines it when a stroke is set, under the computed
     * transform.
     */
    public static void drawText(Canvas canvas, Paint paint, StyleProps style, String text, float x, float y) {
        if (text == null || text.length() == 0) return;
        canvas.save();
        canvas.concat(style.toMatrix());
        paint.reset();
        setupPaint(paint, style);
        // Text is black when no fill is set, as in SVG.
        String fill = style.fill != null ? style.fill : "#000000";
        if (StyleProps.isColorValue(fill) && !fill.startsWith("url")) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.parseColor(fill, style.fillFallback, style.fillOpacity));
            canvas.drawText(text, x, y, paint);
        }
        if (StyleProps.isColorValue(style.stroke) && !style.stroke.startsWith("url")) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.strokeWidth);
            paint.setColor(style.parseColor(style.stroke, style.strokeFallback, style.strokeOpacity));
            canvas.drawText(text, x, y, paint);
        }
        canvas.restore();
    }

    @Override
    public Path getPath() {
        Path p = textPath(paint == null ? new Paint() : paint, computedStyle != null ? computedStyle : attributes, text, attributes.left, attributes.top);
        ShapeNode.addChildPaths(this, p);
        return p;
    }

    @Override
    public void drawContent(Canvas canvas, Paint canvasPaint) {
        if (paint == null) paint = new Paint();
        drawText(canvas, paint, computedStyle, text, attributes.left, attributes.top);
        for (SvgNode c : children) {
            if (c == null) continue;
            c.draw(canvas, canvasPaint);
        }
    }
}
