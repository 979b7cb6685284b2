package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * A path element. createNode splits its d attribute into segments, one command letter with its
 * numbers each; getPath builds the path from them, so code may change the segments directly.
 */
public class PathNode extends SvgNode {

    public List<Pair<String, Float[]>> segments = new ArrayList<>();

    /**
     * The path built by the last getPath, before any transform.
     */
    public Path path = new Path();

    public PathNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    /**
     * Splits a run of path numbers. Besides spaces and commas a number ends where a second decimal
     * point starts the next one, so "0.5.5" is "0.5" and ".5". Signs were already spaced apart.
     */
    public static String[] splitNumbers(String s) {
        ArrayList<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)").matcher(s);
        while (m.find()) out.add(m.group());
        return out.toArray(new String[0]);
    }

    @Override
    public Path getPath() {
        Path p = new Path();
        // Current point, start of the subpath, and the last control point for S and T.
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        String last = "";
        for (Pair<String, Float[]> seg : segments) {
            String cmd = seg.first;
            Float[] v = seg.second;
            boolean rel = Character.isLowerCase(cmd.charAt(0));
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (cmd.toUpperCase()) {
                case "Z":
                    p.close();
                    x = startX;
                    y = startY;
                    break;
                case "M":
                    x = startX = ox + v[0];
                    y = startY = oy + v[1];
                    p.moveTo(x, y);
                    break;
                case "L":
                    x = ox + v[0];
                    y = oy + v[1];
                    p.lineTo(x, y);
                    break;
                case "H":
                    x = ox + v[0];
                    p.lineTo(x, y);
                    break;
                case "V":
                    y = oy + v[0];
                    p.lineTo(x, y);
                    break;
                case "C":
                    p.cubicTo(ox + v[0], oy + v[1], ox + v[2], oy + v[3], ox + v[4], oy + v[5]);
                    ctrlX = ox + v[2];
                    ctrlY = oy + v[3];
                    x = ox + v[4];
                    y = oy + v[5];
                    break;
                case "S": {
                    // The first control point mirrors the last one about the current point, after
                    // a C or S; otherwise it is the current point.
                    boolean smooth = last.equalsIgnoreCase("C") || last.equalsIgnoreCase("S");
                    float c1x = smooth ? 2 * x - ctrlX : x, c1y = smooth ? 2 * y - ctrlY : y;
                    p.cubicTo(c1x, c1y, ox + v[0], oy + v[1], ox + v[2], oy + v[3]);
                    ctrlX = ox + v[0];
                    ctrlY = oy + v[1];
                    x = ox + v[2];
                    y = oy + v[3];
                    break;
                }
                case "Q":
                    p.quadTo(ox + v[0], oy + v[1], ox + v[2], oy + v[3]);
                    ctrlX = ox + v[0];
                    ctrlY = oy + v[1];
                    x = ox + v[2];
                    y = oy + v[3];
                    break;
                case "T": {
                    boolean smooth = last.equalsIgnoreCase("Q") || last.equalsIgnoreCase("T");
                    ctrlX = smooth ? 2 * x - ctrlX : x;
                    ctrlY = smooth ? 2 * y - ctrlY : y;
                    x = ox + v[0];
                    y = oy + v[1];
                    p.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                case "A": {
                    float ex = ox + v[5], ey = oy + v[6];
                    arcTo(p, x, y, v[0], v[1], v[2], v[3] != 0, v[4] != 0, ex, ey);
                    x = ex;
                    y = ey;
                    break;
                }
            }
            last = cmd;
        }
        String rule = this.computedStyle != null ? this.computedStyle.fillRule : this.attributes.fillRule;
        if ("evenodd".equals(rule)) p.setFillType(Path.FillType.EVEN_ODD);
        this.path = p;
        return new Path(p);
    }

    /**
     * Adds an elliptical arc from (x0, y0) to (x, y) as cubic curves, following the SVG arc
     * parameters: radii, x-axis rotation in degrees, and the large-arc and sweep flags.
     */
    public static void arcTo(Path p, float x0, float y0, float rx, float ry, float angle,
                             boolean largeArc, boolean sweep, float x, float y) {
        if (x0 == x && y0 == y) return;
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        if (rx == 0 || ry == 0) {
            p.lineTo(x, y);
            return;
        }
        double phi = Math.toRadians(angle % 360);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x0 - x) / 2.0, dy = (y0 - y) / 2.0;
        double x1 = cos * dx + sin * dy;
        double y1 = -sin * dx + cos * dy;
        // Radii too small to reach the end point are scaled up, as SVG requires.
        double lambda = (x1 * x1) / (rx * rx) + (y1 * y1) / (ry * ry);
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * y1 * y1 - ry * ry * x1 * x1;
        double den = rx * rx * y1 * y1 + ry * ry * x1 * x1;
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cx1 = coef * rx * y1 / ry;
        double cy1 = -coef * ry * x1 / rx;
        double cx = cos * cx1 - sin * cy1 + (x0 + x) / 2.0;
        double cy = sin * cx1 + cos * cy1 + (y0 + y) / 2.0;
        double theta = Math.atan2((y1 - cy1) / ry, (x1 - cx1) / rx);
        double delta = Math.atan2((-y1 - cy1) / ry, (-x1 - cx1) / rx) - theta;
        if (sweep && delta < 0) delta += 2 * Math.PI;
        else if (!sweep && delta > 0) delta -= 2 * Math.PI;
        int n = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
        double step = delta / n;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        for (int i = 0; i < n; i++) {
            double t1 = theta + i * step, t2 = t1 + step;
            double c1 = Math.cos(t1), s1 = Math.sin(t1), c2 = Math.cos(t2), s2 = Math.sin(t2);
            // Points on the unit circle, then scaled by the radii, rotated and moved to the centre.
            double[] pts = {c1 - k * s1, s1 + k * c1, c2 + k * s2, s2 - k * c2, c2, s2};
            float[] out = new float[6];
            for (int j = 0; j < 6; j += 2) {
                double ux = pts[j] * rx, uy = pts[j + 1] * ry;
                out[j] = (float) (cos * ux - sin * uy + cx);
                out[j + 1] = (float) (sin * ux + cos * uy + cy);
            }
            p.cubicTo(out[0], out[1], out[2], out[3], out[4], out[5]);
        }
    }

    /**
     * Takes up changed segments or attributes: the styles are computed again and the path rebuilt,
     * ready for the view's next render.
     */
    public void redraw() {
        applyStyles();
        getPath();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        fillAndStroke(canvas, paint);
    }
}
