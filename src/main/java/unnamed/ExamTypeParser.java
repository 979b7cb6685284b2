package unnamed;

import java.util.Iterator;
import java.util.Locale;

/**
 * String helpers (the joins string templates compile to), the notification category parser, and
 * the error for an iterator that still has items.
 */
public final class ExamTypeParser {

    // Notification categories in code order; parseExamType returns the 1-based code.
    public static final String[] CATEGORIES = {"AWARD", "VIDEO", "PLAYSTORE", "CHALLENGE", "DOWNLOAD",
            "UPDATE", "CAMPAIGN", "CHAT", "WHATSAPP", "SCORE", "GAME", "SHARE", "INFO"};

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String append(String a, String b) {
        return a + b;
    }

    public static StringBuilder startBuilder(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder buildHeader(String a, String b) {
        return startBuilder(a, b);
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return startBuilder(a, b);
    }

    public static String buildHtml(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The amount with thousands separators, e.g. 1000000 as "1,000,000". */
    public static String formatAmount(StringBuilder sb, long amount, String suffix) {
        sb.append(String.format(Locale.US, "%,d", amount));
        sb.append(suffix);
        return sb.toString();
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /**
     * The code of a notification category name; an unknown name throws IllegalArgumentException.
     */
    public static int parseExamType(String name) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No category " + name);
    }

    public static IllegalArgumentException unexpectedItem(Iterator iterator) {
        return new IllegalArgumentException("Unexpected item: " + iterator.next());
    }
}
