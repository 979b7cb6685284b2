package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a text input against pattern rules and validation rules. With multiple set, the text is
 * split on the separator and every trimmed entry is checked.
 */
public final class InputValidator {
    public final String label;
    public String separator = ",";
    public boolean multiple;
    public List patternRules = new ArrayList();
    public List rules = new ArrayList();

    public InputValidator(String label) {
        this.label = label;
    }

    /** The entries of the text, trimmed. */
    public ArrayList entries(String text) {
        ArrayList entries = new ArrayList();
        if (multiple) {
            for (String part : text.split(separator, -1)) {
                entries.add(part.trim());
            }
        } else {
            entries.add(text.trim());
        }
        return entries;
    }

    /** Returns the first error in the text, or null when every entry passes. */
    public String validate(String text) {
        ArrayList seen = new ArrayList();
        for (Object item : entries(text)) {
            String entry = (String) item;
            for (Object rule : rules) {
                String error = ((ValidationRule) rule).check(label, entry, seen);
                if (error != null) {
                    return error;
                }
            }
            for (Object rule : patternRules) {
                PatternRule patternRule = (PatternRule) rule;
                if (!patternRule.matches(entry)) {
                    return patternRule.message != null ? patternRule.message : label + " " + entry + " is not valid.";
                }
            }
            seen.add(entry);
        }
        return null;
    }
}
