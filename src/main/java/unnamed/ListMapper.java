package unnamed;

import java.util.function.Function;

/**
 * Maps a list element to one of its values. Kind 3: a question record to its time spent, in
 * seconds.
 */
public final class ListMapper implements Function {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return ((QuestionRecord) item).timeSpent;
    }
}
