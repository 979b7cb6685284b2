/*
 * Attaches a new ComponentDiscoveryService.LifecycleCallbacks to an activity's lifecycle events;
 * each call registers another instance.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleCallbacksInstaller {
    public static void registerLifecycle(final Activity activity) {
        activity.registerActivityLifecycleCallbacks(new ComponentDiscoveryService.LifecycleCallbacks());
    }
}
