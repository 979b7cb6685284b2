package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.zenvotro.svggraphics.SVGView;

/**
 * The splash logo animation: the logo fades in while a ring in color, lineWidth pixels wide, is
 * traced round it from the top, clockwise. Frames are drawn into the view's bitmap.
 */
public final class LogoAnimation {
    public static final long DURATION = 1500L;

    public AnimationRunner runner;
    public String color;
    public float lineWidth;
    public SVGView view;
    public Drawable logo;

    public final void start() {
        runner = new AnimationRunner();
        runner.start(new AnimationTask(this, DURATION));
    }

    /** Draws the animation at fraction (0 to 1) of its run; nothing while the view has no size. */
    public final void drawFrame(float fraction) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width < 1 || height < 1) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float size = Math.min(width, height);
        float left = (width - size) / 2;
        float top = (height - size) / 2;
        // The ring runs along the edge, inside by half its width; the logo fills 60% of the side.
        float inset = lineWidth / 2;
        RectF ring = new RectF(left + inset, top + inset, left + size - inset, top + size - inset);
        int logoInset = (int) (size * 0.2f);
        logo.setBounds((int) left + logoInset, (int) top + logoInset, (int) (left + size) - logoInset, (int) (top + size) - logoInset);
        logo.setAlpha((int) (255 * fraction));
        logo.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.parseColor(color));
        canvas.drawArc(ring, -90.0f, 360.0f * fraction, false, paint);
        view.bitmap = bitmap;
        view.invalidate();
    }
}
