/*
 * Paints the shadow of an arc wedge with a radial gradient, scaled to an ellipse by the bounds'
 * aspect ratio. The sign of sweepAngle picks the style. A negative sweep fades inner to outer
 * inside the original bounds. Any other sweep builds the wedge path, grows the bounds by offset,
 * reverses the colors and clips the wedge out so only the rim shows. Both styles write into
 * ShadowPaints' static color and stop arrays, so each draw overwrites what the last one left.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Region;

public final class RadialShadowOp extends ShadowOp {
    public final ArcShape shadowState;

    public RadialShadowOp(ArcShape shadowState) {
        this.shadowState = shadowState;
    }

    @Override
    public final void draw(Matrix graphicsMatrix, ShadowPaints shadowPaints, int offset, Canvas canvas) {
        final ArcShape shadowState = this.shadowState;
        float startAngle = shadowState.startAngle;
        float sweepAngle = shadowState.sweepAngle;
        final RectF bounds = new RectF(shadowState.left, shadowState.top, shadowState.right, shadowState.bottom);

        final android.graphics.Paint p = (android.graphics.Paint) shadowPaints.paint;
        final boolean reverseColors = sweepAngle < 0;
        final android.graphics.Path circlePath = (android.graphics.Path) shadowPaints.path;
        final int[] colors = ShadowPaints.colors;
        // A negative sweep leaves the path untouched, because that style neither clips nor strokes
        // it.
        if (reverseColors) {
            colors[0] = 0;
            colors[1] = shadowPaints.innerColor;
            colors[2] = shadowPaints.midColor;
            colors[3] = shadowPaints.outerColor;
        } else {
            circlePath.rewind();
            circlePath.moveTo(bounds.centerX(), bounds.centerY());
            circlePath.arcTo(bounds, startAngle, sweepAngle);
            circlePath.close();

            // A negative inset grows the box: 80 wide with offset 10 becomes 100 wide, so the
            // gradient reaches past the wedge.
            bounds.inset(-offset, -offset);
            colors[0] = 0;
            colors[1] = shadowPaints.outerColor;
            colors[2] = shadowPaints.midColor;
            colors[3] = shadowPaints.innerColor;
        }
        float radius = bounds.width() / 2.0f;
        // This check stops before RadialGradient, which rejects a non-positive radius, and before
        // the aspect scale divides by a zero width; because it also comes before canvas.save,
        // returning here leaves no save unrestored.
        if (radius <= 0.0f) {
            return;
        }
        // The solid part ends offset short of the edge, and the middle stop sits halfway to it:
        // radius 50 with offset 10 gives stops 0.8 and 0.9.
        final float stopScale = 1.0f - (offset / radius);
        final float[] positions = ShadowPaints.positions;
        positions[1] = stopScale;
        positions[2] = stopScale + ((1.0f - stopScale) / 2.0f);
        p.setShader(new android.graphics.RadialGradient(
                bounds.centerX(), bounds.centerY(), radius, colors, positions, android.graphics.Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(graphicsMatrix);
        // The scale stretches the circular gradient vertically into an ellipse matching the
        // bounds; it is applied after the caller's matrix, so it works in that matrix's space.
        canvas.scale(1.0F, bounds.height() / (float) bounds.width());
        if (!reverseColors) {
            // DIFFERENCE removes the wedge interior, leaving shadow only outside it, and the wedge
            // outline is then stroked.
            canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
            final android.graphics.Paint strokePaint = (android.graphics.Paint) shadowPaints.strokePaint;
            canvas.drawPath(circlePath, strokePaint);
        }
        // useCenter true draws a pie slice through the center, matching the wedge path.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, p);

        canvas.restore();
    }
}
