package unnamed;

/** Turns keys into titles. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Capitalises the first letter of every word, and turns underscores into spaces: "organic_chemistry" gives "Organic Chemistry". */
    public static String normalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.replace('_', ' ').toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
