// Stand-in for Firebase Messaging's notification data wrapper: the intent that carried the notification.
package unnamed;

import android.content.Intent;

public final class NotificationPayload {
    public final Intent intent;

    public NotificationPayload(Intent intent) {
        this.intent = intent;
    }
}
