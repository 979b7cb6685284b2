// Stand-in for androidx core's ResourcesCompat colour-state-list cache entry: the list, the configuration and the theme's hash (0 for none).
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ColorStateListCacheEntry {
    public final ColorStateList a;
    public final Configuration b;
    public final int c;

    public ColorStateListCacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
        this.a = value;
        this.b = configuration;
        this.c = theme == null ? 0 : theme.hashCode();
    }
}
