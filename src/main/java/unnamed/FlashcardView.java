/*
 * Draws paged text as a card that tracks a horizontal drag and turns pages on a sideways fling.
 * onTouchEvent records the drag offset and redraws, then passes each event to the gesture
 * detector, which calls swipe. swipe moves currentPageIndex within the pages and runs
 * pageSwipeEvent. onDraw lays the current page's text out centred in the card and writes the page
 * number underneath. Paints, colours, sizes and the detector are assigned from outside before use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Flashcards: one page's text at a time on a rounded card with a shadow, its number ("3/10")
 * below. The card follows a drag; a fling to the left shows the next page and to the right the
 * previous one, and runs the swipe event. FlashcardViewFactory sets the colours and sizes.
 */
public final class FlashcardView extends View {
    /**
     * Each element is drawn through String.valueOf; a null or empty list draws nothing.
     */
    public List pages;
    public int currentPageIndex;
    public Runnable pageSwipeEvent;

    public int cardColor;
    public int textColor;
    public int pageNumberColor;
    public int cornerRadius;
    public float elevation;
    public int strokeWidth;
    public int pageSpacing;
    /** 1 when the last swipe went to the next page, -1 to the previous one. */
    public int swipeDirection;

    /**
     * The offset from the touch-down point; only moveX shifts the card, and both drop back to 0 on
     * release so the card snaps home.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;

    /**
     * None of these are created here; onDraw and onTouchEvent use them directly, so they must be
     * set before the first draw or touch.
     */
    public Paint cardPaint;
    public Paint textPaint;
    public Paint pageNumberPaint;
    public Paint shadowPaint;
    public GestureDetector gestureDetector;

    public FlashcardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getPages() {
        return pages;
    }

    /**
     * No range check here; onDraw clamps the index when it picks the text.
     */
    public void setCurrentPageIndex(int index) {
        currentPageIndex = index;
        invalidate();
    }

    public void setOnPageSwipeEvent(Runnable event) {
        pageSwipeEvent = event;
    }

    /** Shows the next page (direction 1) or the previous one (-1), if there is one. */
    public void swipe(int direction) {
        int index = currentPageIndex + direction;
        // With 5 pages at index 0, direction -1 gives -1 and returns, with the page, direction and
        // event left as they were.
        if (index < 0 || index >= pages.size()) {
            return;
        }
        swipeDirection = direction;
        currentPageIndex = index;
        invalidate();
        // The event runs only after the page has really changed.
        if (pageSwipeEvent != null) {
            pageSwipeEvent.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX() - downX;
                moveY = event.getY() - downY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveX = 0;
                moveY = 0;
                invalidate();
                break;
        }
        // Every event reaches the detector; the listener's onDown returns true, so the gesture is
        // kept and a later fling is seen.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pages == null || pages.isEmpty()) {
            return;
        }
        // Sizes follow the user's font scale: at scaledDensity 2 the text is 36 px and the number
        // 28 px.
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(18 * density);
        pageNumberPaint.setTextSize(14 * density);
        pageNumberPaint.setTextAlign(Paint.Align.CENTER);
        // Twice the number's size is kept free below the card, 56 px in that example.
        float numberHeight = pageNumberPaint.getTextSize() * 2;
        RectF card = new RectF(pageSpacing + moveX, pageSpacing, getWidth() - pageSpacing + moveX,
                getHeight() - pageSpacing - numberHeight);
        // The shadow is drawn first, offset down and right by elevation, so the card covers all
        // but that edge.
        shadowPaint.setColor(0x40000000);
        canvas.drawRoundRect(card.left + elevation, card.top + elevation, card.right + elevation,
                card.bottom + elevation, cornerRadius, cornerRadius, shadowPaint);
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, cardPaint);
        if (strokeWidth > 0) {
            // Copying pageNumberPaint gives the outline the page number's colour.
            Paint outline = new Paint(pageNumberPaint);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(card, cornerRadius, cornerRadius, outline);
        }
        // The page's text is wrapped inside the card and centred on it.
        String text = String.valueOf(pages.get(Math.max(0, Math.min(currentPageIndex, pages.size() - 1))));
        float inset = pageSpacing + cornerRadius / 2f;
        // At least 1 px wide; a 300 px card with spacing 16 and radius 24 gives inset 28 and width
        // 244.
        int width = (int) Math.max(1, card.width() - 2 * inset);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(textPaint), width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // Moving to the card's left inset and to half the text height above the card's centre
        // centres the wrapped text vertically.
        canvas.translate(card.left + inset, card.centerY() - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
        // Centred across the view, with its baseline half its text size above the bottom spacing.
        canvas.drawText((currentPageIndex + 1) + "/" + pages.size(), getWidth() / 2f,
                getHeight() - pageSpacing - pageNumberPaint.getTextSize() / 2, pageNumberPaint);
    }
}
