package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.Function;

/**
 * Maps a list element to one of its values. Kind 2: a question record to the answer given.
 * Kind 4: a question record to its question id. Kind 21: an analysis point to its practice
 * number. Kind 22: an analysis point to its score. Kind 23: a saved result to its percent score.
 */
public final class FieldMapper implements Function {
    public final int kind;

    public FieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 2:
                return ((QuestionRecord) item).userAnswer;
            case 4:
                return ((QuestionRecord) item).id;
            case 21:
                return ((double[]) item)[0];
            case 22:
                return ((double[]) item)[1];
            default:
                return Math.round(ListComparator.percentScore((ResultTable) item) * 1000.0) / 10.0;
        }
    }
}
