// Stand-in for androidx core NotificationManagerCompat's areNotificationsEnabled below API 33.
package unnamed;

import android.app.NotificationManager;

public final class vc1 {

    private vc1() {
    }

    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
