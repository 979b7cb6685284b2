package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns the touch events a view passes to handleTouch into gestures for its listener: tap, double
 * tap, long press, scroll (the finger's movement since the last event), pinch scale for a
 * listener that is also a ScaleListener, and
 * clearSelection when the finger is lifted or the touch is cancelled.
 */
public final class GestureHandler {

    public final View view;
    public final GestureListener listener;
    public final ScaleGestureDetector scaleDetector;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When true, each scroll step is averaged with the one before, which evens out jitter.
     */
    public boolean smooth = false;

    /**
     * Time of the last ACTION_DOWN, in milliseconds.
     */
    public long startTime = 0;
    /**
     * Vertical travel of the finger since ACTION_DOWN, in pixels.
     */
    public float swipeDistance = 0;

    public float downX, downY, lastX, lastY, lastDx, lastDy;
    public boolean moved = false;
    public boolean longPressed = false;
    public long lastTapTime = 0;

    public final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            listener.onLongPress(downX, downY);
        }
    };

    public GestureHandler(View view, GestureListener listener) {
        this.view = view;
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only listeners that zoom take the pinch.
                if (GestureHandler.this.listener instanceof ScaleListener) {
                    ((ScaleListener) GestureHandler.this.listener).onScale(detector);
                }
                return true;
            }
        });
    }

    public final void handleTouch(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                downX = lastX = x;
                downY = lastY = y;
                lastDx = lastDy = 0;
                swipeDistance = 0;
                moved = false;
                longPressed = false;
                handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, which is neither a tap nor a long press.
                moved = true;
                handler.removeCallbacks(longPressTask);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!moved && Math.hypot(x - downX, y - downY) < slop) break;
                moved = true;
                handler.removeCallbacks(longPressTask);
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    lastX = x;
                    lastY = y;
                    break;
                }
                float dx = x - lastX, dy = y - lastY;
                if (smooth) {
                    dx = (dx + lastDx) / 2f;
                    dy = (dy + lastDy) / 2f;
                }
                lastDx = dx;
                lastDy = dy;
                lastX = x;
                lastY = y;
                swipeDistance = y - downY;
                listener.onScroll(dx, dy);
                break;
            }
            case MotionEvent.ACTION_UP: {
                handler.removeCallbacks(longPressTask);
                if (!moved && !longPressed) {
                    long now = System.currentTimeMillis();
                    // A second tap within the double-tap timeout makes a double tap instead.
                    if (now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapTime = 0;
                        listener.onDoubleTap(x, y);
                    } else {
                        lastTapTime = now;
                        listener.onTap(x, y);
                    }
                }
                listener.clearSelection();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                listener.clearSelection();
                break;
        }
    }
}
