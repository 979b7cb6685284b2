package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the slide-out of the graph panel: once the panel sits mostly off screen, a tap on the part
 * still showing slides it back in (ViewClickDispatcher type 15).
 */
public final class DrawerAnimListener extends AnimatorListenerAdapter {
    public final GraphFragment fragment;
    public final int kind;

    public DrawerAnimListener(GraphFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.overlayPanel.setOnClickListener(new ViewClickDispatcher(this, 15));
    }
}
