package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;

/**
 * An SVG text parsed into a node tree, and rendered into bitmaps. The tree lives in root, the
 * SVG-document kind (5) of UserDataForm: ids in primary, the style sheet in secondary and the
 * root node in tertiary.
 */
public class SvgDocument {

    public final UserDataForm root;

    /**
     * True while renderBitmap runs; callers defer changes and renders until it is false.
     */
    public boolean busy = false;

    /**
     * History of the drawing made in this document; new strokes clear what could be redone.
     */
    public final UndoManager undoManager = new UndoManager();

    public SvgDocument(String svg) {
        UserDataForm doc = new UserDataForm(5);
        doc.primary = new HashMap<String, SvgNode>();
        SvgNode.createNode(doc, CoroutineStarter.parseXml(svg).getDocumentElement(), null, 0);
        this.root = doc;
    }

    /**
     * Draws the document into a new bitmap of the given size. The root's box (its view box, or
     * its x, y, width and height) is placed at EnumUtil.fitRect of the bitmap with the given fit,
     * then matrix (may be null) is applied after. The extra nodes (may be null), styled by their
     * own documents, are drawn over the root under the same transform.
     */
    public final Bitmap renderBitmap(int width, int height, int fit, Matrix matrix, List extra) {
        busy = true;
        try {
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            SvgNode rootNode = (SvgNode) root.tertiary;
            rootNode.applyStyles();
            RectF box = rootNode.getBounds();
            Matrix m = new Matrix();
            if (box.width() > 0 && box.height() > 0) {
                RectF target = EnumUtil.fitRect(box.width(), box.height(), width, height, fit);
                m.setRectToRect(box, target, Matrix.ScaleToFit.FILL);
            }
            if (matrix != null) m.postConcat(matrix);
            canvas.concat(m);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rootNode.draw(canvas, paint);
            if (extra != null) {
                for (Object node : extra) {
                    ((SvgNode) node).draw(canvas, paint);
                }
            }
            return bmp;
        } finally {
            busy = false;
        }
    }
}
