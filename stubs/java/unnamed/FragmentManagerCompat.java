// Stand-in for androidx's FragmentManager under the app's name: hands on to the real manager.
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;

public class FragmentManagerCompat {
    public final FragmentManager manager;
    /** Fragments waiting for an activity result, oldest first. */
    public final ArrayDeque<Object> D = new ArrayDeque<>();

    public FragmentManagerCompat(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
