/*
 * Tracks the largest extent a grid child needs before and after an alignment line. A flags word
 * decides whether getSize reports the real sum or a fixed large size.
 */
package unnamed;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public class Bounds {
    public int after;
    public int before;
    public int flags;

    public Bounds() {
        reset();
    }

    public int getOffset(GridLayout gridLayout, View view, GridAlignment gridAlignment, int i, boolean z) {
        // Offset is the space kept before the line minus what the alignment measures for this view
        // at i, using the layout's mode.
        return this.before - gridAlignment.measure(view, i, gridLayout.getLayoutMode());
    }

    public void include(int i, int i2) {
        this.before = Math.max(this.before, i);
        this.after = Math.max(this.after, i2);
    }

    public void reset() {
        // Starting at Integer.MIN_VALUE lets the first include call take its values outright
        // through Math.max.
        this.before = Integer.MIN_VALUE;
        this.after = Integer.MIN_VALUE;
        this.flags = 2;
    }

    public int getSize(boolean z) {
        if (z || (this.flags & 2) == 0) {
            return this.before + this.after;
        }
        // Reached only when z is false and bit 2 of flags is set, as reset leaves it.
        return 100000;
    }

    @Override
    public final String toString() {
        return "Bounds{before=" + this.before + ", after=" + this.after + '}';
    }
}
