// Stand-in for material's SideSheetBehavior (newer than the served material 1.4.0): the sheet delegate its animator reads.
package com.google.android.material.sidesheet;

import android.view.ViewGroup;

public class SideSheetBehavior {
    public SheetDelegate c;

    /** The edge-specific delegate that sets the sheet's margins. */
    public interface SheetDelegate {
        void applyMargins(ViewGroup.MarginLayoutParams params, int margin);
    }
}
