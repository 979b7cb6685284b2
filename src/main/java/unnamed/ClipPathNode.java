package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * A clipPath element: its path is the union of its children; it draws nothing itself.
 */
public class ClipPathNode extends SvgNode {

    public ClipPathNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    @Override
    public Path getPath() {
        Path p = new Path();
        for (SvgNode c : children) {
            if (c == null) continue;
            Path cp = c.getPath();
            cp.transform(c.attributes.toMatrix());
            p.addPath(cp);
        }
        return p;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
    }
}
