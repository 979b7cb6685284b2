package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.NotificationActivity;
import com.google.gson.Gson;
import com.qualera.db.NotifyTable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's small services: the shared random source of the game lifelines, hashing, the
 * request-body cipher, SMS, local notifications and glyph path shifting. Bundled content that
 * ships encrypted cannot be read: decrypt has no key and always fails.
 */
public final class LifelineRandom {
    /** Created on first use by the lifelines. */
    public static Random random;

    /** The SHA-256 digest of text, as lower-case hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts a request body with AES-CBC under the key's UTF-8 bytes (16, 24 or 32 of them);
     * the random IV comes first, and the whole is Base64 without line breaks.
     */
    public static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Bundled content (config, literature, maps) ships encrypted with keys the code does not
     * hold, so decryption always fails, as a wrong key does; callers take their error path.
     */
    public static String decrypt(String text, String key, String iv) {
        throw new SecurityException("Decryption failed: the bundled content's key is not available");
    }

    /** Opens the SMS app with the message ready for the given number. */
    public static void sendSms(Context context, String message, String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Stores a notification for the notification screen, and posts it to the system when post is
     * true. Each action maps its key (a screen's class name or a web address) to its button label.
     */
    public static void showNotification(String title, String body, String category, Map<String, String> actions, boolean post) {
        NotifyTable notify = new NotifyTable();
        notify.hash = hash(title + body + category);
        notify.title = title;
        notify.body = body;
        notify.category = category;
        ArrayList<Map<String, String>> buttons = new ArrayList<>();
        for (Map.Entry<String, String> entry : actions.entrySet()) {
            Map<String, String> button = new HashMap<>();
            boolean isUrl = entry.getKey().matches("^(https?)://.+");
            button.put("type", isUrl ? "REDIRECT_URL" : "INTENT");
            button.put("key", entry.getKey());
            button.put("payload", isUrl ? entry.getKey() : "");
            button.put("label", entry.getValue());
            buttons.add(button);
        }
        notify.action = buttons.isEmpty() ? "" : new Gson().toJson(buttons);
        NotifyTable.saveAsync(notify);
        if (post) {
            postNotification(notify);
        }
    }

    /** Posts a stored notification to the system; a tap on it opens the notification screen. */
    public static void postNotification(NotifyTable notify) {
        Context context = AppController.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(notify.category, notify.category, NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, NotificationActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notify.category)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(notify.title)
                .setContentText(notify.body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notify.body))
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(notify.hash.hashCode(), builder.build());
    }

    /** A copy of a glyph's path moved right by dx. */
    public static Path translatePath(Path path, float dx) {
        Path moved = new Path(path);
        moved.offset(dx, 0);
        return moved;
    }

    /**
     * A copy of a glyph's path segments (command letter and numbers, as PathNode holds them) moved
     * right by dx: the x numbers of absolute commands, and of a relative move that opens the path.
     */
    public static List translatePath(List segments, float dx) {
        ArrayList moved = new ArrayList();
        for (int i = 0; i < segments.size(); i++) {
            android.util.Pair<String, Float[]> seg = (android.util.Pair<String, Float[]>) segments.get(i);
            String cmd = seg.first;
            Float[] v = seg.second.clone();
            boolean absolute = Character.isUpperCase(cmd.charAt(0)) || (i == 0 && cmd.equals("m"));
            if (absolute) {
                for (int j = 0; j < v.length; j++) {
                    switch (cmd.toUpperCase()) {
                        case "H":
                            v[j] = v[j] + dx;
                            break;
                        case "A":
                            if (j % 7 == 5) v[j] = v[j] + dx;
                            break;
                        case "V":
                        case "Z":
                            break;
                        default:
                            if (j % 2 == 0 && (j == 0 || !cmd.equals("m"))) v[j] = v[j] + dx;
                    }
                }
            }
            moved.add(new android.util.Pair<>(cmd, v));
        }
        return moved;
    }

    /**
     * The result a coroutine resumes with. A failed state is its Throwable, which the target
     * reads as the failure, so the state is handed on as it is.
     */
    public static Object recoverResult(Object state) {
        return state;
    }
}
