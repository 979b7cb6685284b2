package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a sideways fling on the flashcards into a page swipe: to the left the next page, to the
 * right the previous one.
 */
public final class FlashcardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FlashcardView view;

    public FlashcardGestureListener(FlashcardView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        view.swipe(velocityX < 0 ? 1 : -1);
        return true;
    }
}
