/*
 * When an animation ends, this listener resets the held PanelSlider's panel translation to 0 and
 * then calls slideTo with offset 0, the stored view value and the leftDrawer flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PanelSlideEndListener extends AnimatorListenerAdapter {
    public final PanelSlider fragment;
    public final boolean leftDrawer;
    public final int view;

    public PanelSlideEndListener(PanelSlider fragment, boolean leftDrawer, int view) {
        this.fragment = fragment;
        this.leftDrawer = leftDrawer;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PanelSlider holder = fragment;
        holder.panel.setTranslationX(0.0f);
        holder.slideTo(0f, view, leftDrawer);
    }
}
