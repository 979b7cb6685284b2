package unnamed;

import android.graphics.RectF;

/**
 * One tab of a NiceTabView: its title and, once laid out, its bounds in content coordinates.
 */
public final class TabEntry {
    public String title = "";
    public RectF bounds = new RectF();
}
