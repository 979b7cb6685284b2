/*
 * Turns a polygon element into a closed Path: getPath reads the points attribute through addPoints
 * and picks the fill rule, and drawContent passes the path to fillAndStroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * A polygon element: its points joined and closed.
 */
public class PolygonNode extends SvgNode {

    public PolygonNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    /**
     * Adds "x1,y1 x2,y2 ..." as one subpath; an odd number left over is ignored.
     */
    public static void addPoints(Path p, String points, boolean close) {
        float[] v = CoroutineStarter.isBlank(points) ? null : StyleProps.parseNumbers(points);
        if (v == null || v.length < 2) return;
        p.moveTo(v[0], v[1]);
        // For "10,20 30,40 50" v holds five numbers: moveTo(10,20), lineTo(30,40), then at i = 4
        // the test 5 < 5 fails and 50 is dropped.
        for (int i = 2; i + 1 < v.length; i += 2) {
            p.lineTo(v[i], v[i + 1]);
        }
        if (close) p.close();
    }

    @Override
    public Path getPath() {
        Path p = new Path();
        addPoints(p, this.attributes.points, true);
        // A present computed style alone decides; any other value keeps the default fill type.
        if ("evenodd".equals(this.computedStyle != null ? this.computedStyle.fillRule : this.attributes.fillRule)) {
            p.setFillType(Path.FillType.EVEN_ODD);
        }
        return p;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        fillAndStroke(canvas, paint);
    }
}
