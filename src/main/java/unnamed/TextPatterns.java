package unnamed;

import java.util.regex.Pattern;

/**
 * Patterns for text handed over by a web page's script.
 */
public final class TextPatterns {
    /** The quotes around a string a script returns: its value comes as JSON, "abc". */
    public static final Pattern pattern = Pattern.compile("^\"|\"$");
}
