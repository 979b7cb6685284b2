/*
 * All three methods give the same colour int: resolve and resolveColor pass straight to getColor,
 * which takes it from ContextCompat.getColor.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource resolved against the context's theme.
 */
public final class ResourceColors {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
