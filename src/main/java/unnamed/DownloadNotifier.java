package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gallatec.examguide.ncee.R;

/** Tells the learner in a notification how a material download ended. */
public final class DownloadNotifier {
    public static final String CHANNEL_ID = "downloads";

    private DownloadNotifier() {
    }

    /**
     * Shows the message (its label; enabled when the download succeeded) under the title; a later
     * notice with the same id replaces the earlier one.
     */
    public static void show(Context context, NamedFlag message, int id, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(title)
                .setContentText(message.label)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
