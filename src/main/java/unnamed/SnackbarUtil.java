package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of the screen, on material's Snackbar. The duration is Snackbar's
 * (0 is LENGTH_LONG).
 */
public final class SnackbarUtil {

    // The theme attributes a snackbar's button and text are styled with.
    public static final int[] defaultPositions = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    public static Snackbar makeText(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public static Snackbar makeSnackbar(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }
}
