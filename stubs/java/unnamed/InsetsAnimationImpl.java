// Stand-in for androidx core's WindowInsetsAnimationCompat implementation: hands on to the real animation.
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimationImpl {
    public final WindowInsetsAnimationCompat animation;

    public InsetsAnimationImpl(WindowInsetsAnimationCompat animation) {
        this.animation = animation;
    }

    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
