// Stand-in for androidx core's WindowInsetsAnimationCompat: the animation with its implementation.
package unnamed;

import android.view.animation.Interpolator;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimation {
    public final InsetsAnimationImpl impl;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new InsetsAnimationImpl(new WindowInsetsAnimationCompat(typeMask, interpolator, durationMillis));
    }
}
