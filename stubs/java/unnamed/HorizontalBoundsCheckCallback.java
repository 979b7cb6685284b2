// Stand-in for recyclerview's ViewBoundsCheck.Callback (horizontal side): only the members the app implements.
package unnamed;

import android.view.View;

public interface HorizontalBoundsCheckCallback {
    View x(int index);

    int o();

    int r();

    int j(View child);

    int z(View child);
}
