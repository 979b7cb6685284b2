// Stand-in for appcompat's CascadingMenuPopup as a hover host: its handler and the open menus.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MenuHoverHost {
    public final Handler handler;
    public final List<MenuEntry> items = new ArrayList<>();

    public MenuHoverHost(Handler handler) {
        this.handler = handler;
    }
}
