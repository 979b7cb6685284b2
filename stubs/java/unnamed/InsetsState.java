// Stand-in for androidx core's WindowInsetsCompat as material's bottom sheet reads it: hands on to the real class.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsState extends androidx.core.view.WindowInsetsCompat {
    public InsetsState(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }

    /** toWindowInsetsCompat. */
    public static InsetsState wrap(WindowInsets insets, View view) {
        return new InsetsState(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /** getSystemWindowInsetTop. */
    public int topInset() {
        return getSystemWindowInsetTop();
    }
}
