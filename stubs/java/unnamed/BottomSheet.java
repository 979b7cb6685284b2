// Stand-in for material's BottomSheetDialog under the app's name: hands on to the real dialog.
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallatec.examguide.ncee.R;

public class BottomSheet extends BottomSheetDialog {
    /** The sheet's frame (design_bottom_sheet), known once the content is set. */
    public View context;
    public BottomSheetBehavior behavior;
    public BottomSheetStatusBarCallback statusBarCallback;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public BottomSheet(Context context) {
        super(context);
        this.behavior = getBehavior();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.context = findViewById(R.id.design_bottom_sheet);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Material's own setCanceledOnTouchOutside also turns cancelable on when cancel is true,
        // but this field is left as it was.
        super.setCanceledOnTouchOutside(cancel);
        this.canceledOnTouchOutside = cancel;
        this.canceledOnTouchOutsideSet = true;
    }
}
