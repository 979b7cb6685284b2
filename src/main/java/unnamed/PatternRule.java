package unnamed;

/**
 * A regular expression each entry of an input must match in full, with the message shown when one
 * does not (null gives a default message naming the field).
 */
public final class PatternRule {
    public String pattern;
    public String message;

    public boolean matches(String value) {
        return value.matches(pattern);
    }
}
