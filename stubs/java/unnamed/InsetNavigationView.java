// Stand-in for material's NavigationView with its inset internals (ScrimInsetsFrameLayout's inset rect and foreground, the menu presenter): only the fields the app reads.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.navigation.NavigationView;

public class InsetNavigationView extends NavigationView {
    /** The last window insets, as a rect; null until the first inset pass. */
    public Rect d;
    /** The foreground drawn over the insets; null when there is none. */
    public Drawable c;
    public MenuPresenterHolder v;

    public InsetNavigationView(Context context) {
        super(context);
    }
}
