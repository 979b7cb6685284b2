// Stand-in for Firebase Messaging's CommonNotificationBuilder: a plain notification from the message parameters.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;

public final class NotificationFactory {

    /**
     * Title and body come from the message (or their localized resources); a missing title falls
     * back to the app's label. The tag is the message's, or a new one so nothing is replaced.
     */
    public static DisplayNotification create(Context context, MultiRoleDelegate params) {
        String channelId = params.getParam("gcm.n.android_channel_id");
        if (TextUtils.isEmpty(channelId)) {
            channelId = "fcm_fallback_notification_channel";
        }
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String title = params.getLocalizedString(resources, packageName, "gcm.n.title");
        if (TextUtils.isEmpty(title)) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        builder.setContentTitle(title);
        String body = params.getLocalizedString(resources, packageName, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon);
        builder.setAutoCancel(true);
        String tag = params.getParam("gcm.n.tag");
        if (TextUtils.isEmpty(tag)) {
            tag = "FCM-Notification:" + SystemClock.uptimeMillis();
        }
        return new DisplayNotification(builder, tag);
    }
}
