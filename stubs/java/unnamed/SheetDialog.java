// Stand-in for material's BottomSheetDialog (the same dialog as BottomSheet).
package unnamed;

import android.content.Context;

public class SheetDialog extends BottomSheet {
    public SheetDialog(Context context) {
        super(context);
    }
}
