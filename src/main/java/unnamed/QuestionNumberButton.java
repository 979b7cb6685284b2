/*
 * Draws the tile in layers in onDraw: the rounded background, then the focus outline, then the
 * text through super.onDraw, then the corner mark on top. The setters only store their values, and
 * setIsFocused is the only one that calls invalidate, so a caller changing attempted, mark or
 * score must invalidate the tile itself, as QuickViewState.showQuestion does.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A numbered tile: a question in the quick view, or a day in the study plan calendar. It shows
 * its number (or any text set later) on a rounded tile, filled when attempted, outlined when
 * focused, and with a corner mark when addMark is set: green for a score of 1 or more, red below,
 * optionally with a tick or cross.
 */
public class QuestionNumberButton extends AppCompatTextView {
    public static final int FILL = 0xFFE0E0E0;
    public static final int ATTEMPTED_FILL = 0xFF90CAF9;
    public static final int FOCUS = 0xFF1565C0;
    public static final int GOOD = 0xFF43A047;
    public static final int BAD = 0xFFE53935;

    public int number;
    /**
     * Corner radius in pixels, used for both the x and y radius.
     */
    public int radius = 10;
    /**
     * Stroke width of the focus outline in pixels; half of it also insets the tile on every side.
     */
    public int focusBorderSize = 3;
    /**
     * Scaled by screen density in onDraw, so it works like dp.
     */
    public float markTextSize = 12.0f;
    public float score = 0.0f;
    public int timeSpent = 0;
    public boolean attempted = false;
    public boolean focused = false;
    public boolean addMark = false;
    public boolean addTextToMark = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public QuestionNumberButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public final void setNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }

    public final int getNumber() {
        return number;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setFocusBorderSize(int size) {
        this.focusBorderSize = size;
    }

    public final void setMarkTextSize(float size) {
        this.markTextSize = size;
    }

    public final void setScore(float score) {
        this.score = score;
    }

    public final void setTimeSpent(int seconds) {
        this.timeSpent = seconds;
    }

    public final void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public final void setIsFocused(boolean focused) {
        this.focused = focused;
        invalidate();
    }

    public final void setAddMark(boolean addMark) {
        this.addMark = addMark;
    }

    public final void setAddTextToMark(boolean addTextToMark) {
        this.addTextToMark = addTextToMark;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The inset keeps a stroke centred on the rect's edge inside the view: a size of 3 gives a
        // rect from 1.5 to width - 1.5, so the 3-pixel stroke reaches exactly 0 and width. The
        // fill uses the same inset even without focus.
        float inset = focusBorderSize / 2.0f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(attempted ? ATTEMPTED_FILL : FILL);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (focused) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(focusBorderSize);
            paint.setColor(FOCUS);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // The text is drawn after the background so it sits on top, and before the mark so the
        // mark can cover it.
        super.onDraw(canvas);
        if (addMark) {
            float density = getResources().getDisplayMetrics().density;
            // With markTextSize 12 at density 2 the radius is 16.8 pixels, and the circle's centre
            // lies 16.8 pixels in from the right and top edges, so it touches both.
            float markRadius = markTextSize * density * 0.7f;
            float cx = getWidth() - markRadius;
            float cy = markRadius;
            paint.setStyle(Paint.Style.FILL);
            // A score of 1.0 or more is green; 0.5 or 0 is red.
            paint.setColor(score >= 1.0f ? GOOD : BAD);
            canvas.drawCircle(cx, cy, markRadius, paint);
            if (addTextToMark) {
                paint.setColor(0xFFFFFFFF);
                paint.setTextSize(markTextSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                // Ascent is negative, so subtracting half of ascent plus descent lowers the
                // baseline just enough to centre the glyph on cy.
                canvas.drawText(score >= 1.0f ? "\u2713" : "\u2717", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
