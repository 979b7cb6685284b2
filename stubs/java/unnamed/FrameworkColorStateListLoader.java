// Stand-in for androidx core's fallback to the framework colour-state-list loader.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class FrameworkColorStateListLoader {

    private FrameworkColorStateListLoader() {
    }

    public static ColorStateList b(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
