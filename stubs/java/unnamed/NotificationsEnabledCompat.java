// Stand-in for androidx core NotificationManagerCompat's areNotificationsEnabled below API 33.
package unnamed;

import android.app.NotificationManager;

public final class NotificationsEnabledCompat {

    private NotificationsEnabledCompat() {
    }

    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
