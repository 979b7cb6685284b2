package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Receives the view and its insets, and returns the insets to use. The insets come under two
     * names (this package's WindowInsetsCompat and androidx's): each implementer writes one form,
     * and a call under either reaches it.
     */
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(onApplyWindowInsets(v, new androidx.core.view.WindowInsetsCompat(insets)));
    }

    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        return new androidx.core.view.WindowInsetsCompat(onApplyWindowInsets(v, new WindowInsetsCompat(insets)));
    }
}
