/*
 * Draws a tree of vector nodes onto a Canvas, scaling from viewport units to a w by h pixel
 * target. drawNode recurses through GroupNode children and stacks each group's transform on its
 * parent's. It applies clip nodes to the canvas and fills and strokes path nodes, trimming them
 * when needed. Scratch objects (renderPath, clipPath, finalMatrix and the lazily created
 * PathMeasure and Paints) are reused for every shape, so one instance must not draw from two
 * threads at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorPathRenderer {
    public final GroupNode root;
    public final NodeMap namedNodes;
    public int mRootAlpha = 255;
    public String rootName = null;
    public Boolean autoMirrored = null;

    public static final Matrix TEMP_MATRIX = new Matrix();

    // Temporary paths, saved here merely to avoid the GC overhead.
    public final Path renderPath;
    public final Path clipPath;

    /**
     * Scratch matrix holding the group matrix followed by the pixel scale, recomputed for each
     * shape.
     */
    public final Matrix finalMatrix = new Matrix();

    public float baseWidth = 0f;
    public float baseHeight = 0f;

    // Viewport width and height.
    public float viewportWidth = 0f;
    public float viewportHeight = 0f;

    public PathMeasure pathMeasure;
    public Paint strokePaint;
    public Paint fillPaint;

    public VectorPathRenderer(VectorPathRenderer vPath) {
        this.namedNodes = new NodeMap(0);
        // The new GroupNode is built from vPath.root and given this instance's map instead of
        // vPath's.
        this.root = new GroupNode(vPath.root, this.namedNodes);
        // Path(Path) copies the source contour, so the scratch paths are not shared with vPath.
        this.renderPath = new Path(vPath.renderPath);
        this.clipPath = new Path(vPath.clipPath);
        this.baseWidth = vPath.baseWidth;
        this.baseHeight = vPath.baseHeight;
        this.viewportWidth = vPath.viewportWidth;
        this.viewportHeight = vPath.viewportHeight;
        this.mRootAlpha = vPath.mRootAlpha;
        this.rootName = vPath.rootName;
        final String s = vPath.rootName;
        // The root is registered under its name only when it has one.
        if (s != null) {
            this.namedNodes.put(s, this);
        }
        this.autoMirrored = vPath.autoMirrored;
    }

    public VectorPathRenderer() {
        this.namedNodes = new NodeMap(0);
        this.root = new GroupNode();
        this.renderPath = new Path();
        this.clipPath = new Path();
    }

    public final void drawNode(GroupNode node, Matrix viewportMatrix,
                          Canvas canvas, int w, int h) {
        Matrix currentGroupMatrix = node.matrix;
        ArrayList<VectorNode> animator = node.children;

        // Pre-concatenating applies the group's own transform to points before the parent's; the
        // result stays in node.matrix, and child groups receive it as their viewportMatrix.
        currentGroupMatrix.set(viewportMatrix);
        currentGroupMatrix.preConcat(node.transform);

        // Save the current clip information, which is local to this group.
        canvas.save();

        // Draw the children in order.
        for (int index = 0; index < animator.size(); index++) {
            final VectorNode vnode = animator.get(index);
            if (vnode instanceof GroupNode) {
                final GroupNode childNode = (GroupNode) vnode;
                drawNode(childNode, currentGroupMatrix, canvas, w, h);
            } else if (vnode instanceof VectorShapeNode) {
                final VectorShapeNode childNode = (VectorShapeNode) vnode;
                final Canvas canvas1 = canvas;
                Matrix groupStackedMatrix = currentGroupMatrix;
                // Float division of the pixel size by the viewport; for example w 96 over
                // viewportWidth 24 gives a scale of 4.
                float scaleX = w / viewportWidth;
                float scaleY = h / viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = finalMatrix;
                pathMatrix.set(groupStackedMatrix);
                // postScale applies the pixel scale after the group transform, mapping viewport
                // units to pixels.
                pathMatrix.postScale(scaleX, scaleY);

                float matrixScale = getMatrixScale(groupStackedMatrix);
                // A zero-area group matrix skips the shape entirely, before any clip is applied.
                if (matrixScale == 0) {
                    continue;
                }
                {
                    final VectorShapeNode node2 = childNode;
                    Path path = renderPath;
                    // renderPath is rebuilt for each shape from that node's path data; with no
                    // path data it stays empty.
                    path.reset();

                    final PathData[] nodesToPath = node2.pathData;
                    if (nodesToPath != null) {
                        PathData.toPath(nodesToPath, path);
                    }
                }
                final Path renderPath = this.renderPath;
                Path clipPath = this.clipPath;
                clipPath.reset();

                if (childNode instanceof VectorClipNode) {
                    // fillType 0 selects non-zero winding and any other value selects even-odd.
                    clipPath.setFillType(childNode.fillType == 0 ? Path.FillType.WINDING
                            : Path.FillType.EVEN_ODD);
                    clipPath.addPath(renderPath, pathMatrix);
                    // The clip lasts until the restore at the end of this group, so it limits
                    // later siblings and their subtrees but not the parent.
                    canvas1.clipPath(clipPath);
                    continue;
                }

                final VectorPathNode path = (VectorPathNode) childNode;
                if (path.trimStart != 0f || path.trimEnd != 1f) {
                    // The offset shifts both ends and the results wrap. Example: start 0.6, end
                    // 1.0, offset 0.3 give 0.9 and 0.3, so start > end takes the wrapped branch
                    // below.
                    float start = (path.trimStart + path.trimOffset) % 1.0f;
                    float end = (path.trimEnd + path.trimOffset) % 1.0f;

                    if (pathMeasure == null) {
                        pathMeasure = new PathMeasure();
                    }
                    pathMeasure.setPath(renderPath, false);

                    float len = pathMeasure.getLength();
                    start = start * len;
                    end = end * len;
                    renderPath.reset();
                    if (start > end) {
                        // A wrapped range is drawn as two pieces, from start to the path's end and
                        // then from 0 to end; startWithMoveTo keeps them separate.
                        pathMeasure.getSegment(start, len, renderPath, true);
                        pathMeasure.getSegment(0f, end, renderPath, true);
                    } else {
                        pathMeasure.getSegment(start, end, renderPath, true);
                    }
                    renderPath.rLineTo(0f, 0f);
                }
                // From here clipPath holds the transformed draw path, and both the fill and the
                // stroke draw it.
                clipPath.addPath(renderPath, pathMatrix);

                ShuffledSeekMap fillColor = path.fillValue;
                // fillValue.entries holds a Shader and fillValue.index a packed ARGB color. With
                // no shader and a color of 0 nothing is filled.
                if (fillColor.entries != null || fillColor.index != 0) {
                    if (fillPaint == null) {
                        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        fillPaint.setStyle(Paint.Style.FILL);
                    }
                    final Paint fillPaint = this.fillPaint;
                    if (fillColor.entries != null) {
                        final Shader shader = (Shader) fillColor.entries;
                        // Giving the shader pathMatrix makes gradients in viewport units follow
                        // the shape's transform.
                        shader.setLocalMatrix(pathMatrix);
                        fillPaint.setShader(shader);
                        // Alpha from 0..1 to 0..255 with rounding; for example 0.5 gives 128.
                        fillPaint.setAlpha(Math.round(path.fillAlpha * 0xff));
                    } else {
                        fillPaint.setShader(null);
                        fillPaint.setAlpha(255);
                        int color = fillColor.index;
                        float alpha = path.fillAlpha;
                        PorterDuff.Mode tintMode = TintedVectorDrawable.DEFAULT_TINT_MODE;
                        // Keeps the RGB bits and scales the color's own alpha by fillAlpha,
                        // truncating. Example: 0x80FF0000 with 0.5 gives 128 * 0.5 = 64, so
                        // 0x40FF0000.
                        fillPaint.setColor((color & 0x00ffffff) | (((int) (Color.alpha(color) * alpha)) << 24));
                    }
                    fillPaint.setColorFilter(null);
                    clipPath.setFillType(path.fillType == 0 ? Path.FillType.WINDING
                            : Path.FillType.EVEN_ODD);
                    canvas1.drawPath(clipPath, fillPaint);
                }
                ShuffledSeekMap strokeColor = path.strokeValue;
                if (strokeColor.entries != null || strokeColor.index != 0) {
                    if (strokePaint == null) {
                        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        strokePaint.setStyle(Paint.Style.STROKE);
                    }

                    final Paint strokePaint = this.strokePaint;
                    // The Paint is reused across paths, so a null join or cap keeps whatever the
                    // last stroked path set.
                    if (path.join != null) {
                        strokePaint.setStrokeJoin(path.join);
                    }

                    if (path.cap != null) {
                        strokePaint.setStrokeCap(path.cap);
                    }

                    strokePaint.setStrokeMiter(path.miterLimit);
                    if (strokeColor.entries != null) {
                        final Shader shader = (Shader) strokeColor.entries;
                        shader.setLocalMatrix(pathMatrix);
                        strokePaint.setShader(shader);
                        strokePaint.setAlpha(Math.round(path.strokeAlpha * 0xff));
                    } else {
                        strokePaint.setShader(null);
                        strokePaint.setAlpha(255);
                        int color = strokeColor.index;
                        float alpha = path.strokeAlpha;
                        PorterDuff.Mode tintMode = TintedVectorDrawable.DEFAULT_TINT_MODE;
                        // Same alpha scaling as the fill color, using strokeAlpha.
                        strokePaint.setColor((color & 0x00ffffff) | (((int) (Color.alpha(color) * alpha)) << 24));
                    }
                    strokePaint.setColorFilter(null);
                    // Width scales with the smaller axis scale and the group's matrix scale.
                    // Example: strokeWidth 2, minScale 4, matrixScale 0.5 gives 4 px.
                    float finalPathStrokeWidth = path.strokeWidth * (minScale * matrixScale);
                    strokePaint.setStrokeWidth(finalPathStrokeWidth);
                    canvas1.drawPath(clipPath, strokePaint);
                }
            }
        }
        // Restore the current clip information, which is local to this group.
        canvas.restore();
    }

    private static float getMatrixScale(Matrix groupStackedMatrix) {
        // Given unit vectors A = (0, 1) and B = (1, 0).
        // After matrix mapping, we got A' and B'. Let theta = the angel b/t A' and B'.
        // Therefore, the final scale we want is min(|A'| * sin(theta), |B'| * sin(theta)),
        // which is (|A'| * |B'| * sin(theta)) / max (|A'|, |B'|);
        // If  max (|A'|, |B'|) = 0, that means either x or y has a scale of 0.
        //
        // For non-skew case, which is most of the cases, matrix scale is computing exactly the
        // scale on x and y axis, and take the minimal of these two.
        // For skew case, an unit square will mapped to a parallelogram. And this function will
        // return the minimal height of the 2 bases.
        float[] unitVectors = new float[]{0, 1, 1, 0};
        groupStackedMatrix.mapVectors(unitVectors);
        float scaleX = (float) Math.hypot(unitVectors[0], unitVectors[1]);
        float scaleY = (float) Math.hypot(unitVectors[2], unitVectors[3]);
        // The cross product is the signed area of the mapped unit square, and abs makes mirrored
        // matrices positive. Example: scale (2, 3) maps to (0, 3) and (2, 0), so area 6 over max 3
        // gives 2, the smaller scale.
        float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
        float maxScale = Math.max(scaleX, scaleY);

        float matrixScale = 0;
        // A 0 result makes drawNode skip the shape.
        if (maxScale > 0) {
            matrixScale = Math.abs(crossProduct) / maxScale;
        }
        return matrixScale;
    }

    public float getAlpha() {
        // Converts to 0..1; for example 255 gives 1.0.
        return getRootAlpha() / 255.0f;
    }

    public void setAlpha(float alpha) {
        // The cast truncates, so 0.5 gives 127, not 128.
        setRootAlpha((int) (alpha * 255));
    }

    public int getRootAlpha() {
        return mRootAlpha;
    }

    public void setRootAlpha(int alpha) {
        // There is no clamping, so values outside 0..255 are stored as given.
        this.mRootAlpha = alpha;
    }

}
