// Stand-in for material's AnimationUtils as the side sheet calls it: hands on to the real lerp.
package unnamed;

import com.google.android.material.animation.AnimationUtils;

public final class MaterialAnimationUtils {
    public static int c(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
