package unnamed;

import android.content.res.Resources;

/** Layout measures taken from the screen. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Grid columns for the screen's width: one per 300dp, at least one. */
    public static int columnCount() {
        int widthDp = (int) (Resources.getSystem().getDisplayMetrics().widthPixels
                / Resources.getSystem().getDisplayMetrics().density);
        return Math.max(1, widthDp / 300);
    }
}
