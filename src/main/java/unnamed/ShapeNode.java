package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.w3c.dom.Element;

/**
 * The SVG elements without their own node class; kind says which: 0 circle, 1 defs, 2 ellipse,
 * 3 frame, 4 g, 5 line, 6 polyline, 7 svg, 8 symbol, 9 use.
 */
public class ShapeNode extends SvgNode {

    public final int kind;

    public ShapeNode(UserDataForm svg, Element node, SvgNode parent, int depth, int kind) {
        super(svg, node, parent, depth);
        this.kind = kind;
    }

    public final boolean isContainer() {
        return kind == 1 || kind == 3 || kind == 4 || kind == 7 || kind == 8;
    }

    /**
     * Containers give the union of their visible children, each under its own transform; svg
     * gives its view box, or its x, y, width and height without one.
     */
    @Override
    public Path getPath() {
        StyleProps a = this.attributes;
        Path p = new Path();
        switch (kind) {
            case 0:
                p.addCircle(a.cx, a.cy, a.radius, Path.Direction.CW);
                break;
            case 2:
                p.addOval(new RectF(a.cx - a.rx, a.cy - a.ry, a.cx + a.rx, a.cy + a.ry), Path.Direction.CW);
                break;
            case 5:
                p.moveTo(a.x1, a.y1);
                p.lineTo(a.x2, a.y2);
                break;
            case 6:
                PolygonNode.addPoints(p, a.points, false);
                break;
            case 7:
                if (a.viewBox != null) {
                    p.addRect(a.viewBox.left, a.viewBox.top, a.viewBox.left + a.viewBox.width, a.viewBox.top + a.viewBox.height, Path.Direction.CW);
                } else {
                    p.addRect(a.left, a.top, a.left + a.width, a.top + a.height, Path.Direction.CW);
                }
                break;
            case 9: {
                SvgNode ref = getReferenced();
                if (ref != null) {
                    p.addPath(ref.getPath());
                    p.offset(a.left, a.top);
                }
                break;
            }
            default:
                addChildPaths(this, p);
                break;
        }
        return p;
    }

    public static void addChildPaths(SvgNode node, Path p) {
        for (SvgNode c : node.children) {
            if (c == null || !c.visible) continue;
            Path cp = c.getPath();
            cp.transform(c.attributes.toMatrix());
            p.addPath(cp);
        }
    }

    /**
     * The element a use element points at by its href, or null.
     */
    public final SvgNode getReferenced() {
        String href = this.attributes.href;
        if (CoroutineStarter.isBlank(href) || !href.startsWith("#")) return null;
        return document.findScreen(href.substring(1));
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        if (kind == 9) {
            SvgNode ref = getReferenced();
            if (ref == null) return;
            // The referenced element draws under this element's transform, moved by x and y,
            // instead of where it is defined.
            Matrix m = new Matrix(this.computedStyle.toMatrix());
            m.preTranslate(this.attributes.left, this.attributes.top);
            Matrix inv = new Matrix();
            ref.computedStyle.toMatrix().invert(inv);
            m.preConcat(inv);
            canvas.save();
            canvas.concat(m);
            ref.drawContent(canvas, paint);
            canvas.restore();
            return;
        }
        if (isContainer()) {
            for (SvgNode c : children) {
                if (c == null) continue;
                c.draw(canvas, paint);
            }
            return;
        }
        fillAndStroke(canvas, paint);
    }
}
