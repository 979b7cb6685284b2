// Stand-in for material's Snackbar under the app's name: hands on to the real Snackbar.
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class yz1 {
    public final Snackbar snackbar;

    private yz1(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make: text on view's nearest suitable parent, for duration (-1 short, 0 long, -2 indefinite). */
    public static yz1 g(View view, CharSequence text, int duration) {
        return new yz1(Snackbar.make(view, text, duration));
    }

    /** Snackbar.show. */
    public void h() {
        snackbar.show();
    }
}
