package unnamed;

/**
 * A fixed check on each entry of an input. Kind 0: the entry is not empty. Kind 1: no entry is
 * given twice.
 */
public final class ValidationRule {
    public final int kind;

    public ValidationRule(int kind) {
        this.kind = kind;
    }

    /** Returns the error for one entry, or null when it passes. seen holds the entries before it. */
    public String check(String label, String entry, java.util.List seen) {
        if (kind == 0) {
            return entry.length() == 0 ? label + " cannot be empty." : null;
        }
        return seen.contains(entry) ? label + " " + entry + " is entered more than once." : null;
    }
}
