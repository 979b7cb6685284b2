package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Base64;

import org.w3c.dom.Element;

/**
 * An image element. Its bitmap is decoded on first draw from a base64 data URI in href, or may be
 * set in code.
 */
public class ImageNode extends SvgNode {

    public Bitmap bitmap;

    public ImageNode(UserDataForm svg, Element node, SvgNode parent, int depth) {
        super(svg, node, parent, depth);
    }

    public final RectF getRect() {
        StyleProps a = attributes;
        return new RectF(a.left, a.top, a.left + a.width, a.top + a.height);
    }

    @Override
    public Path getPath() {
        Path p = new Path();
        p.addRect(getRect(), Path.Direction.CW);
        return p;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        String href = attributes.href;
        if (bitmap == null && href != null && href.startsWith("data:") && href.contains("base64,")) {
            byte[] data = Base64.decode(href.substring(href.indexOf("base64,") + 7), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap == null) return;
        canvas.save();
        canvas.concat(computedStyle.toMatrix());
        paint.reset();
        paint.setFilterBitmap(true);
        paint.setAlpha(Math.round(255 * computedStyle.opacity));
        canvas.drawBitmap(bitmap, null, getRect(), paint);
        canvas.restore();
    }
}
