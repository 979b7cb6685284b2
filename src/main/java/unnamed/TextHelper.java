package unnamed;

import android.webkit.WebView;

/** Helpers of the location, map and question screens. */
public final class TextHelper {

    private TextHelper() {
    }

    public static boolean contains(String[] items, String item) {
        return indexOf(items, item) >= 0;
    }

    /** The position of item in items, or -1. */
    public static int indexOf(String[] items, String item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the page with the assets as its base, so that pages can name asset images. */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /** A field name or value as a label: underscores become spaces and the first letter is upper case. */
    public static String formatLabel(String text) {
        String label = text.replace('_', ' ').trim();
        return label.isEmpty() ? label : Character.toUpperCase(label.charAt(0)) + label.substring(1);
    }

    /** The path of an asset file, e.g. getPath("map", "flags", "ng.png") gives "map/flags/ng.png". */
    public static String getPath(String... parts) {
        return String.join("/", parts);
    }
}
