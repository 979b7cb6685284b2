// Stand-in for androidx core ResourcesCompat's colour-state-list cache statics.
package unnamed;

import android.util.TypedValue;

import java.util.WeakHashMap;

public final class eq1 {
    /** One TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    /** Per Resources and Theme pair (bq1), a SparseArray of cached entries (aq1) by resource id. */
    public static final WeakHashMap b = new WeakHashMap(0);
    /** Guards b. */
    public static final Object c = new Object();

    private eq1() {
    }
}
