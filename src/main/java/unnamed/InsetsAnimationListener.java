/*
 * Drives one window insets animation from a ValueAnimator. On each frame it passes the raw
 * fraction to the animation and reads back the interpolated fraction. It then builds a snapshot
 * that blends start and end insets for the types in typeMask and sends it to the view as progress.
 * The builder class depends on the SDK level: 30 and up, 29, or older. Every builder is seeded
 * from the start insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final InsetsSnapshot startInsets;
    public final InsetsSnapshot endInsets;
    /**
     * A bit mask of the inset types being animated; the loop tests single bits from 1 through 256.
     */
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(InsetsAnimation insetsAnimation, InsetsSnapshot start, InsetsSnapshot end, int i, View view) {
        this.animation = insetsAnimation;
        this.startInsets = start;
        this.endInsets = end;
        this.typeMask = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        InsetsAnimation insetsAnimation = this.animation;
        InsetsAnimationImpl impl = insetsAnimation.impl;
        // The fraction is set first so that getInterpolatedFraction reflects the current frame.
        impl.setFraction(animatedFraction);
        float fraction = impl.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationCallbackImpl.interpolator;
        int i = Build.VERSION.SDK_INT;
        InsetsSnapshot start = this.startInsets;
        InsetsBuilder builder = i >= 30 ? new InsetsBuilderApi30(start) : i >= 29 ? new InsetsBuilderApi29(start) : new InsetsBuilderBase(start);
        // insets of the animated types move toward the end value, the others keep the start value
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            int i3 = this.typeMask;
            if ((i2 & i3) == 0) {
                builder.setInsets(i2, start.impl.getInsets(i2));
            } else {
                InsetValues current = start.impl.getInsets(i2);
                InsetValues other = this.endInsets.impl.getInsets(i2);
                // The amount passed for each side is (start − end) × (1 − fraction) + 0.5,
                // truncated; e.g. a top going from 100 to 0 at fraction 0.25 gives 75.5, so 75.
                float remaining = 1.0f - fraction;
                builder.setInsets(i2, InsetsSnapshot.inset(current,
                        (int) (((current.left - other.left) * remaining) + 0.5d),
                        (int) (((current.top - other.top) * remaining) + 0.5d),
                        (int) (((current.right - other.right) * remaining) + 0.5d),
                        (int) (((current.bottom - other.bottom) * remaining) + 0.5d)));
            }
        }
        // Only this animation is passed with the blended insets, as a one-element list.
        InsetsSnapshot result = builder.build();
        List singletonList = Collections.singletonList(insetsAnimation);
        InsetsAnimationCallbackImpl.dispatchOnProgress(this.view, result, singletonList);
    }
}
