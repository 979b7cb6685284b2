// Stand-in for material's BottomSheetDialog (the same dialog as BottomSheet).
package unnamed;

import android.content.Context;

public class AppBottomSheetDialog extends SheetDialog {
    public AppBottomSheetDialog(Context context) {
        super(context);
    }
}
