// Stand-in for appcompat's ActionBarDrawerToggle.Delegate for a toolbar: the drawer indicator lives on the toolbar's navigation button.
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class DrawerDelegate {
    public final Toolbar toolbar;

    public DrawerDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** A toolbar always shows its navigation button. */
    public boolean isNavigationVisible() {
        return true;
    }

    public void setUpIndicator(Drawable indicator, int contentDescRes) {
        toolbar.setNavigationIcon(indicator);
        if (contentDescRes == 0) {
            toolbar.setNavigationContentDescription(null);
        } else {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
