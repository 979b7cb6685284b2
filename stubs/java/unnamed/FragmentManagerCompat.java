// Stand-in for androidx's FragmentManager under the app's name: hands on to the real manager.
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentManagerCompat {
    public final FragmentManager manager;
    /** Fragments waiting for an activity result, oldest first. */
    public final ArrayDeque<Object> D = new ArrayDeque<>();
    /** Those fragments by their internal id (who), as the result dispatch looks them up. */
    public final FragmentStore c = new FragmentStore();

    public FragmentManagerCompat(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Stand-in for the manager's fragment store: only the lookup by who. */
    public static final class FragmentStore {
        public final HashMap<String, FragmentResultTarget> byWho = new HashMap<>();

        public FragmentResultTarget f(String who) {
            return byWho.get(who);
        }
    }
}
