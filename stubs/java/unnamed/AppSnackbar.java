// Stand-in for material's Snackbar under the app's name: hands on to the real Snackbar.
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class AppSnackbar {
    public final Snackbar snackbar;

    private AppSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make: text on view's nearest suitable parent, for duration (-1 short, 0 long, -2 indefinite). */
    public static AppSnackbar g(View view, CharSequence text, int duration) {
        return new AppSnackbar(Snackbar.make(view, text, duration));
    }

    /** Snackbar.show. */
    public void h() {
        snackbar.show();
    }
}
