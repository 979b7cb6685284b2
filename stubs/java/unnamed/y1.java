// Stand-in for androidx core's DifferentialMotionFlingTarget, with material's swipe-dismiss accessibility command: only the members the app implements.
package unnamed;

import android.view.View;

public interface y1 {
    boolean isEnabled();

    float getScrollFactor();

    void stopScroll();

    boolean scrollBy(float velocity);

    boolean slideOut(View child);
}
