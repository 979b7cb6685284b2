package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.gallatec.qualera.AppController;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's general helpers: asset text, links, network state, screen values, the school
 * adviser's competitiveness levels, and the header layout of a safe parcel. Where AppUtils2 or
 * DialogFactory already holds a helper, the one here hands on to it.
 */
public final class AppUtils {
    /** Marks a taken slot in a single-holder callback. */
    public static final Object DEFAULT_RESULT = new Object();

    /** Competitiveness levels, 1 (hardest) to 5, read at level - 1. */
    public static final String[] LEVELS = {"Very High", "High", "Moderate", "Low", "Very Low"};
    public static final String[] levels = LEVELS;
    /** Background colours of the levels, hardest red to easiest green. */
    public static final String[] colors = {"#EF9A9A", "#FFCC80", "#FFF59D", "#C5E1A5", "#A5D6A7"};
    /** One sentence per level; %1$s is the course and %2$s the school. */
    public static final String[] levelTemplates = {
            "Admission into %1$s at %2$s is very competitive. Only candidates with very high scores are usually admitted.",
            "Admission into %1$s at %2$s is competitive. Candidates need high scores to be admitted.",
            "Admission into %1$s at %2$s is moderately competitive. Candidates with good scores have a fair chance.",
            "Admission into %1$s at %2$s is not very competitive. Candidates who meet the requirements have a good chance.",
            "Admission into %1$s at %2$s is not competitive. Candidates who meet the requirements are very likely to be admitted."};
    /** The recommender's competition filter: level n admits schools of level n and easier. */
    public static final String[] competitionLabels = {
            "Very High Competition And Below", "High Competition And Below", "Moderate Competition And Below",
            "Low Competition And Below", "Any Competition Level"};

    public static int calculateColumnCount() {
        return AppUtils2.calculateColumnCount();
    }

    public static void speakText(String text, SpeechProgressListener listener) {
        AppUtils2.speakText(text, listener);
    }

    public static float getScreenDensity() {
        return DialogFactory.getScreenDensity();
    }

    public static void showMessage(Context context, String message, String title) {
        DialogFactory.showMessageDialog(context, message, title);
    }

    public static int toInt(Object value) {
        return AppUtils2.toInt(value);
    }

    /** The asset's text in UTF-8; "" when it cannot be read. */
    public static String readAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            byte[] buffer = new byte[4096];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readAssetText(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readText(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readFileText(Context context, String path) {
        return readAsset(context, path);
    }

    /** An SVG file shipped in the assets, as text. */
    public static String loadSvg(Context context, String path) {
        return readAsset(context, path);
    }

    /** A bundled (encrypted) data file, as text for LifelineRandom.decrypt. */
    public static String openAsset(Context context, String path) {
        return readAsset(context, path);
    }

    /** Whether the assets hold the file. */
    public static boolean fileExists(String path) {
        try (InputStream stream = AppController.getContext().getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Fills the app's placeholders ([ProductName], [ExamName] ...) in an HTML template. */
    public static String processTemplate(String html) {
        return AppConfig.replacePlaceholders(html);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        openUrl(context, url);
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** A copy of the bitmap with every visible pixel in color, keeping its alpha. */
    public static Bitmap tintBitmap(Bitmap source, int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    // Safe-parcel layout: a field header holds the id in its low 16 bits and the size in its high
    // 16 bits; a size of 0xFFFF means the size follows as its own int.

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts a field whose size is filled in by finishObjectHeader; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null bundle writes nothing. */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    /** A null string writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }
}
