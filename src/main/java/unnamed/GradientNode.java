package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * A linearGradient (gradientType 0) or radialGradient (1) element; SvgNode.getShader reads it and
 * its stops when a fill or stroke refers to it.
 */
public class GradientNode extends SvgNode {

    public final int gradientType;

    public GradientNode(UserDataForm svg, Element node, SvgNode parent, int depth, int gradientType) {
        super(svg, node, parent, depth);
        this.gradientType = gradientType;
    }

    @Override
    public Path getPath() {
        return new Path();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
    }
}
