// Stand-in for androidx core's NotificationManagerCompat: a holds the platform notification manager.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public final NotificationManager a;

    public NotificationManagerCompat(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
