// Stand-in for androidx NotificationCompat.BigPictureStyle's settings: only the members the app sets.
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

public final class PictureStyle {
    public IconCompat picture;
    public IconCompat largeIcon;
    public boolean largeIconSet;
}
