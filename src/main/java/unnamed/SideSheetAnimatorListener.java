/*
 * Animator update listener that runs on every frame. It passes the animated fraction, startMargin
 * and 0 to MaterialAnimationUtils.c, then hands the result and params to applyMargins on the
 * behavior's c field.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetAnimatorListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.behavior.c.applyMargins(this.params, MaterialAnimationUtils.c(animator.getAnimatedFraction(), this.startMargin, 0));
        // Margin changes on LayoutParams take effect only after a layout pass, hence the request.
        this.view.requestLayout();
    }
}
