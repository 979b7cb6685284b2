package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Receives the view and its insets, and returns the insets to use. The insets come under two
     * names (WindowInsetsCompat, hk2): each implementer writes one form, and a call under either
     * reaches it.
     */
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(onApplyWindowInsets(v, new hk2(insets)));
    }

    default hk2 onApplyWindowInsets(View v, hk2 insets) {
        return new hk2(onApplyWindowInsets(v, new WindowInsetsCompat(insets)));
    }
}
