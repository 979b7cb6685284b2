package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * A stop of a gradient.
 */
public class StopNode extends SvgNode {

    public StopNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    /**
     * The stop colour with its stop-opacity and the opacity of the shape being painted; a missing
     * stop-color is black, and "currentColor" takes the shape's fill.
     */
    public final int resolveColor(StyleProps shapeStyle) {
        StyleProps a = this.attributes;
        String value = CoroutineStarter.isBlank(a.stopColor) ? "#000000" : a.stopColor;
        if (value.equals("currentColor") && shapeStyle != null && !CoroutineStarter.isBlank(shapeStyle.fill)) {
            value = shapeStyle.fill;
        }
        int color = a.parseColor(value, Color.BLACK, 1);
        float alpha = a.stopOpacity * (shapeStyle != null ? shapeStyle.opacity : 1);
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public Path getPath() {
        return new Path();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
    }
}
