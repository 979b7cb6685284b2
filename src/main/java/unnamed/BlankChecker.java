package unnamed;

import java.util.Locale;

/**
 * Text checks: blank text, a query matching a text, a file size for display.
 */
public final class BlankChecker {

    private BlankChecker() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Whether text holds the query anywhere (anywhere true) or is the query (false), ignoring
     * letter case when asked.
     */
    public static boolean matches(String query, String text, boolean ignoreCase, boolean anywhere) {
        if (query == null || text == null) {
            return false;
        }
        if (ignoreCase) {
            query = query.toLowerCase(Locale.ROOT);
            text = text.toLowerCase(Locale.ROOT);
        }
        return anywhere ? text.contains(query) : text.equals(query);
    }

    /** A size in bytes as B, KB, MB or GB with one decimal: 1536 gives "1.5 KB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
