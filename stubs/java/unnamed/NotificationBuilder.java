// Stand-in for androidx NotificationCompat.Builder under a new name: hands on to the real builder.
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public NotificationBuilder setStyle(PictureStyle style) {
        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
        if (style.picture != null) {
            bigPicture.bigPicture(style.picture.getBitmap());
        }
        if (style.largeIconSet) {
            bigPicture.bigLargeIcon(style.largeIcon == null ? null : style.largeIcon.getBitmap());
        }
        setStyle(bigPicture);
        return this;
    }
}
