// Stand-in for androidx core's window insets controller for API 30 and above: the real controller picks its form by API level.
package unnamed;

import android.view.Window;

public class StatusBarController30 extends StatusBarControllerBase {
    public StatusBarController30(Window window) {
        super(window);
    }
}
