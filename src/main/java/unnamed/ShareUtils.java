package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Hands content to other apps: an e-mail to a given address, and an image with its caption.
 * Sharing text alone is CoreUtil.openLink.
 */
public class ShareUtils {

    /** Opens the mail app on a new message to email with the given subject. */
    public static void sendEmail(Context context, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        Intent chooser = Intent.createChooser(intent, subject);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Saves the bitmap to the shared pictures, so that any app can read it, and shares it with
     * text as its caption through the system chooser.
     */
    public static void shareImage(Context context, Bitmap bitmap, String text) {
        String location = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        if (location != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(location));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
