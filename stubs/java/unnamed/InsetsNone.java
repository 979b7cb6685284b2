// Stand-in for androidx core's Insets.NONE.
package unnamed;

import androidx.core.graphics.Insets;

public final class InsetsNone {
    /** Insets of zero on every side. */
    public static final Insets e = Insets.NONE;

    private InsetsNone() {
    }
}
