// Stand-in for androidx core's WindowInsetsCompat as its insets animation reads and builds it: hands on to the real class.
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsSnapshot extends InsetsState {
    public final InsetsImplBase impl;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        super(insets);
        this.impl = new CompatImpl(this);
    }

    /** Each edge less the given amount, never below 0 (WindowInsetsCompat.insetInsets). */
    public static InsetValues inset(InsetValues insets, int left, int top, int right, int bottom) {
        return new InsetValues(Insets.of(
                Math.max(0, insets.left - left),
                Math.max(0, insets.top - top),
                Math.max(0, insets.right - right),
                Math.max(0, insets.bottom - bottom)));
    }

    /** Reads the insets of a type through WindowInsetsCompat.getInsets. */
    static final class CompatImpl extends InsetsImplBase {
        private final WindowInsetsCompat insets;

        CompatImpl(InsetsSnapshot parent) {
            super(parent, parent.toWindowInsets());
            this.insets = parent;
        }

        @Override
        public void attachView(View view) {
        }

        @Override
        public InsetValues getInsets(int typeMask) {
            return new InsetValues(insets.getInsets(typeMask));
        }
    }
}
