// Stand-in for androidx core's ViewCompat statics that the key dispatch uses; the unhandled-key step is the app's DialogFactory.dispatchUnhandledKey.
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatKeyDispatch {
    /** Per-view state kept by ViewCompat, keyed weakly by view. */
    public static final WeakHashMap a = new WeakHashMap();

    private ViewCompatKeyDispatch() {
    }

    /** Gives the view's unhandled-key listeners the event before the window callback; true when one took it. */
    public static boolean c(View root, KeyEvent event) {
        return DialogFactory.dispatchUnhandledKey(root, event);
    }
}
