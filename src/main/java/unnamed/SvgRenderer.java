package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A merged holder. Built from SVG text, it is a parsed document (document is the SVG-document
 * UserDataForm, whose named nodes callers change before drawing) that renders into bitmaps,
 * fitted whole and centred. Built with a kind, it is the parameter set of a billing purchase
 * flow.
 */
public final class SvgRenderer {
    /** Fit whole, centred (EnumUtil.fitRect). */
    public static final int FIT_CENTER = 4;

    public final SvgDocument svg;
    public final Object document;

    public final int kind;
    public boolean isPackageNameSet;
    public String accountId;
    public SubscriptionListener updateParams;
    public ArrayList extraPurchases;
    public Object productList;

    public SvgRenderer(String svgText) {
        this.kind = -1;
        this.svg = new SvgDocument(svgText);
        this.document = svg.root;
    }

    /** The billing purchase-flow parameters, filled field by field. */
    public SvgRenderer(int kind) {
        this.kind = kind;
        this.svg = null;
        this.document = null;
    }

    public Bitmap renderBitmap(int width, int height) {
        return svg.renderBitmap(width, height, FIT_CENTER, null, null);
    }

    public Bitmap render(int width, int height) {
        return renderBitmap(width, height);
    }

    /**
     * Draws the nodes (each styled by its own document) on the background colour, their joint
     * bounds fitted whole and centred, then matrix (may be null) applied after.
     */
    public static Bitmap renderToBitmap(int width, int height, int background, Matrix matrix, List nodes) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        RectF box = new RectF();
        for (Object node : nodes) {
            box.union(((SvgNode) node).getBounds());
        }
        Matrix m = new Matrix();
        if (box.width() > 0 && box.height() > 0) {
            m.setRectToRect(box, EnumUtil.fitRect(box.width(), box.height(), width, height, FIT_CENTER), Matrix.ScaleToFit.FILL);
        }
        if (matrix != null) {
            m.postConcat(matrix);
        }
        canvas.concat(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Object node : nodes) {
            ((SvgNode) node).draw(canvas, paint);
        }
        return bitmap;
    }
}
