// Stand-in for androidx core's ResourcesCompat colour-state-list cache key: the resources and theme.
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public class ColorStateListCacheKey {
    public final Resources a;
    public final Resources.Theme b;

    public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
        this.a = resources;
        this.b = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorStateListCacheKey)) {
            return false;
        }
        ColorStateListCacheKey key = (ColorStateListCacheKey) other;
        return a.equals(key.a) && Objects.equals(b, key.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
