// Stand-in for androidx core ResourcesCompat's colour-state-list cache statics.
package unnamed;

import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorStateListCache {
    /** One TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    /** Per Resources and Theme pair (ColorStateListCacheKey), a SparseArray of cached entries (ColorStateListCacheEntry) by resource id. */
    public static final WeakHashMap b = new WeakHashMap(0);
    /** Guards b. */
    public static final Object c = new Object();

    private ColorStateListCache() {
    }
}
