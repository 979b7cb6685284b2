package unnamed;

/** Small string helpers for building texts and HTML. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The parts joined in order; a null part is written as "null", as string concatenation does. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The text between an opening and a closing part, e.g. wrap("<div>", table, "</div>"). */
    public static String wrap(String open, String text, String close) {
        return wrapBuilder(open, text, close).toString();
    }

    /** Like wrap, as a builder to append more to. */
    public static StringBuilder wrapBuilder(String open, String text, String close) {
        return new StringBuilder(open).append(text).append(close);
    }
}
