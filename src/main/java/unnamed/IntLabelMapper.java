package unnamed;

import java.util.function.IntFunction;

/**
 * Turns a question count into its label. Kind 0 gives the label the catalogue's default is
 * written in, kind 1 the label the spinner shows; both are the plain number, so positions match.
 */
public class IntLabelMapper implements IntFunction<String> {
    public final int kind;

    public IntLabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(int value) {
        return String.valueOf(value);
    }
}
