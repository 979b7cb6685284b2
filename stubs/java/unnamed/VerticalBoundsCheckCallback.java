// Stand-in for recyclerview's ViewBoundsCheck.Callback (vertical side): only the members the app implements.
package unnamed;

import android.view.View;

public interface VerticalBoundsCheckCallback {
    View getChildAt(int index);

    int getTopPadding();

    int getContentBottom();

    int getTopOffset(View child);

    int getBottomSpace(View child);
}
