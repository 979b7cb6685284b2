// Stand-in for androidx core's pre-API-30 insets animation dispatcher (not rebuilt): no view registers a callback with it.
package unnamed;

import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class InsetsAnimationCallbackImpl {
    public static final PathInterpolator interpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    /** No callback is registered with the stand-in, so progress reaches no one. */
    public static void dispatchOnProgress(View view, InsetsSnapshot insets, List runningAnimations) {
    }
}
