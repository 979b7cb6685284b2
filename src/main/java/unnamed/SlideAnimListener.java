package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the slide-out of the millionaire game's overlay: once it sits mostly off screen, a
 * tap on the part still showing slides the overlay back in (ViewClickDispatcher type 26).
 */
public final class SlideAnimListener extends AnimatorListenerAdapter {
    public final GameMillionFragment fragment;
    public final int kind;

    public SlideAnimListener(GameMillionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.overlayView.setOnClickListener(new ViewClickDispatcher(this, 26));
    }
}
