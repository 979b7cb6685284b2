// Stand-in for AndroidX's VectorDrawableCompat: only the default tint mode VectorPathRenderer reads.
package unnamed;

import android.graphics.PorterDuff;

public final class TintedVectorDrawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
