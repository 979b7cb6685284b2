package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * A style element: its rules by selector text, which the elements built after it apply by class.
 */
public class StyleSheetNode extends SvgNode {

    public HashMap<String, StyleProps> styleRules = new HashMap<>();

    public StyleSheetNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    @Override
    public Path getPath() {
        return new Path();
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
    }
}
