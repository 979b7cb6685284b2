// Stand-in for androidx core's ViewCompat statics that the navigation view's insets use: hands on to the real ViewCompat.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class KeyEventUtils {
    /** Per-view state kept by ViewCompat, keyed weakly by view. */
    public static final WeakHashMap a = new WeakHashMap();

    private KeyEventUtils() {
    }

    /** Hands the insets on to view and its children. */
    public static WindowInsetsCompat b(View view, WindowInsetsCompat insets) {
        return ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
