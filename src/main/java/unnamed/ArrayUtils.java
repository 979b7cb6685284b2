package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Array, text and path helpers, with a few small screen actions. */
public final class ArrayUtils {
    public static final ResumeHandle[] EMPTY_ARRAY = new ResumeHandle[0];

    /** The position of value in array, or -1. */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(Object value, Collection collection) {
        return collection.contains(value);
    }

    /** Every number from start to end, both included; empty when end is below start. */
    public static int[] range(int start, int end) {
        int[] values = new int[Math.max(0, end - start + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + i;
        }
        return values;
    }

    public static void shuffle(List list) {
        Collections.shuffle(list);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Pads text to width with padChar, on the left when left is true. */
    public static String pad(int width, String text, String padChar, boolean left) {
        StringBuilder padding = new StringBuilder();
        for (int i = text.length(); i < width; i++) {
            padding.append(padChar);
        }
        return left ? padding + text : text + padding;
    }

    /** Replaces each token with the value at its position, matching literally and ignoring case. */
    public static String replaceTokens(String text, String[] tokens, String[] values) {
        for (int i = 0; i < tokens.length; i++) {
            Matcher matcher = Pattern.compile(Pattern.quote(tokens[i]), Pattern.CASE_INSENSITIVE).matcher(text);
            text = matcher.replaceAll(Matcher.quoteReplacement(values[i]));
        }
        return text;
    }

    /** Joins path parts with "/", leaving out empty parts. */
    public static String joinPath(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.length() == 0) {
                continue;
            }
            if (path.length() > 0 && path.charAt(path.length() - 1) != '/') {
                path.append('/');
            }
            path.append(part);
        }
        return path.toString();
    }

    public static String combinePath(String... parts) {
        return joinPath(parts);
    }

    /** Styled attributes from the theme when there is one, else plain attributes. */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return theme == null ? resources.obtainAttributes(attrs, styleable) : theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    public static void showAlert(Context context, String message, String title) {
        DialogFactory.showMessageDialog(context, message, title);
    }

    public static void showInfo(Context context, String message, String title) {
        DialogFactory.showMessageDialog(context, message, title);
    }

    /** HTML shown with the assets folder as its base, so bundled scripts and styles load. */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /** The store page of a package: the store app when present, else the web page. */
    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openStorePage(Context context, String packageName) {
        openStore(context, packageName);
    }

    public static String tagFor(String name) {
        return name;
    }

    /**
     * POSTs body to url with the headers and returns the reply's bytes (the DRM licence and
     * provisioning requests); a failed request throws. The data source only names where the
     * request comes from.
     */
    public static PostResponse executePost(Object dataSource, String url, byte[] body, Map headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
                return new PostResponse(reply.toByteArray());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
