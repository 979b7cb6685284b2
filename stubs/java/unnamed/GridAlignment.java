// Stand-in for AndroidX gridlayout's GridLayout.Alignment: only the members the app calls.
package unnamed;

import android.view.View;

public abstract class GridAlignment {
    public abstract int measure(View view, int viewSize, int mode);
}
