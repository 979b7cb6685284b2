package unnamed;

import java.util.function.Function;

/**
 * Turns each value of a result's per-subject list (scores 0, marks 1, times 2, question counts 3)
 * into its text; kind 26 turns each page of a material into the text of its flashcard.
 */
public final class StringMapper implements Function {

    private final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return String.valueOf(value);
    }
}
