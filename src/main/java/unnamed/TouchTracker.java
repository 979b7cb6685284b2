/*
 * Each event goes first to the scale detector and then through a switch on its action. The switch
 * records the down time and position, tracks whether the finger left the slop square, and reports
 * moves and taps. The pinch flag active is shared by both paths and is cleared only when the
 * gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns a view's touch events into gestures for its callback. cursor is the event being handled.
 * Moves are reported as the distance from the last event; while two fingers pinch (active) only
 * the scale is reported. A short touch that hardly moved is a tap, two taps close together a
 * double tap.
 */
public class TouchTracker implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Longest down-to-up time in ms that still counts as a tap; DOUBLE_TAP_MS is the longest gap
     * between two taps.
     */
    public static final long TAP_MS = 200L;
    public static final long DOUBLE_TAP_MS = 300L;

    public final View view;
    public final GestureCallback callback;
    public final ScaleGestureDetector scaleDetector;
    public MotionEvent cursor;
    public boolean active = false;
    public long downTime;
    public long lastTapTime;
    public float downX, downY, lastX, lastY;
    public boolean moved;

    public TouchTracker(View view, GestureCallback callback) {
        this.view = view;
        this.callback = callback;
        this.scaleDetector = new ScaleGestureDetector(view.getContext(), this);
    }

    public final void handleTouch(MotionEvent event) {
        cursor = event;
        // The detector runs before the switch so that onScaleBegin can set active on this same
        // event, before ACTION_MOVE checks it.
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                callback.onDown(x, y);
                return;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger suppresses move reports until the final up or cancel.
                active = true;
                return;
            case MotionEvent.ACTION_MOVE:
                if (active) {
                    return;
                }
                // Slop is 8 dp in pixels: at density 2.0 that is 16 px. Once exceeded, moved stays
                // true for the rest of the gesture.
                float slop = 8 * view.getResources().getDisplayMetrics().density;
                if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                    moved = true;
                }
                // The delta runs from the previous event, not from the down point; for example,
                // lastX 100 and x 112 report 12.
                callback.onMove(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                return;
            case MotionEvent.ACTION_UP:
                // onUp fires on every final lift, before any tap is decided.
                callback.onUp();
                long now = System.currentTimeMillis();
                // Example: down at 0 ms and up at 150 ms with no move gives a tap. If the previous
                // tap was 250 ms earlier it is a double tap, and lastTapTime resets to 0 so a
                // third tap counts as single again.
                if (!active && !moved && now - downTime < TAP_MS) {
                    if (now - lastTapTime < DOUBLE_TAP_MS) {
                        lastTapTime = 0;
                        callback.onDoubleTap(x, y);
                    } else {
                        lastTapTime = now;
                        callback.onSingleTap(x, y);
                    }
                }
                // Cleared only here and on cancel, so lifting one finger of a pinch leaves moves
                // suppressed.
                active = false;
                return;
            case MotionEvent.ACTION_CANCEL:
                active = false;
                callback.onUp();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        callback.onScale(detector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to call onScale for this pinch.
        active = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
