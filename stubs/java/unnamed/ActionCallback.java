// Stand-in for androidx core's AccessibilityViewCommand as used by DrawerLayout: close the drawer view when it is open.
package unnamed;

import android.view.View;

public interface ActionCallback {
    boolean closeIfOpen(View view);
}
