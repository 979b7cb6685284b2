/*
 * Draws a tspan's text and builds its outline through TextNode's static helpers, placed by getX
 * and getY. A paint is made on the first draw and kept for later draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * A tspan inside a text element; without its own x or y it takes the position of its parent.
 */
public class TSpanNode extends SvgNode {

    public String text = "";
    public Paint paint;

    public TSpanNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    /**
     * Without its own x, the parent's left is used; e.g. a parent at left 10 gives 10.
     */
    public final float getX() {
        return attributes.hasAttribute("x") || parent == null ? attributes.left : parent.attributes.left;
    }

    public final float getY() {
        return attributes.hasAttribute("y") || parent == null ? attributes.top : parent.attributes.top;
    }

    @Override
    public Path getPath() {
        // Before any draw, a throwaway Paint is used, and the attributes stand in for a missing
        // computed style.
        return TextNode.textPath(paint == null ? new Paint() : paint, computedStyle != null ? computedStyle : attributes, text, getX(), getY());
    }

    @Override
    public void drawContent(Canvas canvas, Paint canvasPaint) {
        if (paint == null) paint = new Paint();
        TextNode.drawText(canvas, paint, computedStyle, text, getX(), getY());
    }
}
