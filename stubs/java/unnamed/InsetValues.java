// Stand-in for androidx core's Insets: hands on to the real class (final, so it is wrapped).
package unnamed;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public final Insets insets;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(Insets insets) {
        this.insets = insets;
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }

    /** Insets.toCompatInsets. */
    public static InsetValues of(android.graphics.Insets platformInsets) {
        return new InsetValues(Insets.toCompatInsets(platformInsets));
    }
}
