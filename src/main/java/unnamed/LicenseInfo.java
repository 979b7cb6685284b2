package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.gallatec.qualera.AppController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The licence of this installation. The product key identifies the device and the product; the
 * learner sends it to the seller and gets back an activation key. AppConfig counts the app as
 * activated only when the stored activation key equals activationKeyValue, which the seller
 * derives from the product key with a secret that the app does not carry.
 */
public final class LicenseInfo {
    public static String productName = "";
    public static String productShortName = "";
    public static String productVersion = "";
    public static String authorId = "";
    /** The characters keys and PINs are made of (R.string.pchar). */
    public static String pChar = "";
    public static String productKeyValue = "";
    /** Null until computed, so nothing equals it before then. */
    public static String activationKeyValue;

    private LicenseInfo() {
    }

    /**
     * 12 characters of pChar picked by the bytes of a hash over the device's ANDROID_ID and the
     * product fields, so each device and product has its own key.
     */
    public static String computeProductKey() {
        Context context = AppController.getContext();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = (deviceId == null ? "" : deviceId) + "|" + productName + "|" + productShortName + "|"
                + productVersion + "|" + authorId;
        String hash = sha256Hex(source);
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            key.append(pChar.charAt(Integer.parseInt(hash.substring(2 * i, 2 * i + 2), 16) % pChar.length()));
        }
        return key.toString();
    }

    /** The seller's secret for activation keys: a placeholder, not shipped with the app. */
    private static final String ACTIVATION_SECRET = "";

    /**
     * 16 upper-case hex digits of the SHA-256 hash of the secret and key; null without the
     * secret, so that no stored key can match it.
     */
    public static String computeActivationKey(String key) {
        if (ACTIVATION_SECRET.isEmpty()) {
            return null;
        }
        return sha256Hex(ACTIVATION_SECRET + key).substring(0, 16);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
