// Stand-in for androidx core's ViewCompat under the app's name: hands on to the real class.
package unnamed;

import java.util.WeakHashMap;

public class ViewCompat extends androidx.core.view.ViewCompat {
    /** Per-view state kept by ViewCompat, keyed weakly by view. */
    public static final WeakHashMap a = new WeakHashMap();

    protected ViewCompat() {
    }
}
