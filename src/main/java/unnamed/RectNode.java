package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.w3c.dom.Element;

/**
 * A rect element, with rounded corners when rx or ry is set.
 */
public class RectNode extends SvgNode {

    public RectNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    @Override
    public Path getPath() {
        StyleProps a = this.attributes;
        Path p = new Path();
        RectF r = new RectF(a.left, a.top, a.left + a.width, a.top + a.height);
        // As in SVG, a missing radius takes the other one.
        float rx = a.hasAttribute("rx") ? a.rx : a.ry;
        float ry = a.hasAttribute("ry") ? a.ry : a.rx;
        if (rx > 0 || ry > 0) {
            p.addRoundRect(r, rx, ry, Path.Direction.CW);
        } else {
            p.addRect(r, Path.Direction.CW);
        }
        return p;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        fillAndStroke(canvas, paint);
    }
}
