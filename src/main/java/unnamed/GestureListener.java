package unnamed;

/**
 * Touch gestures a custom view hands on: taps, long presses and scrolls in view coordinates, and
 * the end of a touch that clears any pressed state.
 */
public interface GestureListener {
    void onTap(float x, float y);

    void onDoubleTap(float x, float y);

    void onLongPress(float x, float y);

    void onScroll(float distanceX, float distanceY);

    void clearSelection();
}
