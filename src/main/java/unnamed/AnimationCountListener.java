/*
 * Turns per-view callbacks from the animators in a set into one start and one end on the set's
 * listener d. Only the first start is passed on. Ends are counted, and when the count reaches the
 * size of list a, one end is passed on and the counters reset.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimationCountListener extends AppUiHelper {
    public final ViewPropertyAnimatorCompatSet animators;
    public int endedCount;
    public boolean started;

    public AnimationCountListener(ViewPropertyAnimatorCompatSet animators) {
        this.animators = animators;
        this.started = false;
        this.endedCount = 0;
    }

    @Override // unnamed.AppUiHelper
    public final void onAnimationEnd(View view) {
        int n = this.endedCount + 1;
        this.endedCount = n;
        ViewPropertyAnimatorCompatSet animatorSet = this.animators;
        // With three animators in a, only the third end makes n equal 3. Resetting endedCount,
        // started and the set's e lets the same set report a later run again.
        if (n == animatorSet.a.size()) {
            ViewPropertyAnimatorListener listener = animatorSet.d;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            this.endedCount = 0;
            this.started = false;
            animatorSet.e = false;
        }
    }

    @Override // unnamed.AppUiHelper
    public final void onAnimationStart(View view) {
        // Later starts in the same run are ignored, so the listener hears start once.
        if (this.started) {
            return;
        }
        this.started = true;
        ViewPropertyAnimatorListener listener = this.animators.d;
        if (listener != null) {
            listener.onAnimationStart(null);
        }
    }

}
