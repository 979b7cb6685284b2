package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollHost {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
