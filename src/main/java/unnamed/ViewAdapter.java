package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class ViewAdapter extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * The default does nothing; only the two bind methods must be implemented.
     */
    public void onAttach(View row) {
    }

    public abstract void onBind(View row);

    public abstract void onBindPosition(View row, int position);

    /** The sheet behavior's state change, handed on with the new state. */
    @Override
    public void onStateChanged(View row, int newState) {
        onBindPosition(row, newState);
    }

    /** The sheet behavior's slide, handed on without the offset. */
    @Override
    public void onSlide(View row, float slideOffset) {
        onBind(row);
    }
}
