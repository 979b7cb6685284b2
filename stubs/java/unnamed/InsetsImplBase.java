// Stand-in for androidx core's WindowInsetsCompat implementation base: the platform insets it wraps.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsImplBase {
    public final InsetsState parent;
    public final WindowInsets platformInsets;

    public InsetsImplBase(InsetsState parent, WindowInsets platformInsets) {
        this.parent = parent;
        this.platformInsets = platformInsets;
    }

    public abstract void attachView(View view);

    public abstract InsetValues getInsets(int typeMask);
}
