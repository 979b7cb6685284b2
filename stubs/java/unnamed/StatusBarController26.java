// Stand-in for androidx core's window insets controller for API 26 to 29: the real controller picks its form by API level.
package unnamed;

import android.view.Window;

public class StatusBarController26 extends StatusBarControllerBase {
    public StatusBarController26(Window window) {
        super(window);
    }
}
