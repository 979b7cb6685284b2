package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.NotificationActivity;
import com.gallatec.qualera.ProfileActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A result callback. Kind 0x17 observes the notification list and shows it; kind 0x18 takes the
 * photo picked on the profile screen (cropped square when the pick asks for it), shown at once
 * and saved with the profile.
 */
public final class IndexedCallback implements Observer<List> {
    /** The longest side a picked photo keeps. */
    public static final int MAX_PHOTO_SIZE = 512;

    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(List notifications) {
        NotificationActivity activity = (NotificationActivity) owner;
        activity.notificationAdapter.source = notifications == null ? new ArrayList() : notifications;
        // The rows unread on the first showing keep their dot while the screen is open.
        activity.notificationAdapter.collectUnreadIds();
        activity.notificationAdapter.notifyDataSetChanged();
    }

    /** Kind 0x18: nothing happens when the pick was cancelled (null). */
    public void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        ProfileActivity activity = (ProfileActivity) owner;
        Bitmap bitmap;
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        Object options = activity.photoPicker.options;
        if (options instanceof AnswerSubmitter && ((AnswerSubmitter) options).cropSquare()) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        float scale = Math.min(1f, (float) MAX_PHOTO_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        activity.profileBitmap = bitmap;
        activity.profileImage.setImageBitmap(bitmap);
    }
}
