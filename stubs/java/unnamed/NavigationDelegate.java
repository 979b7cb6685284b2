// Stand-in for appcompat's ActionBarDrawerToggle.Delegate: only the members the app implements.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface NavigationDelegate {
    Drawable getNavigationIcon();

    void setNavigationIconWithDescription(ToggleDrawable icon, int descriptionRes);

    void setNavigationDescription(int descriptionRes);

    boolean isAvailable();

    Context getThemedContext();
}
