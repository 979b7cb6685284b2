package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Receives the view and its insets, and returns the insets to use.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
