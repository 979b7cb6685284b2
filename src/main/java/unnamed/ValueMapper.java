package unnamed;

import com.qualera.db.ResultTable;

import java.util.Map;
import java.util.function.Function;

/** Kind 24 maps a map entry to its key; kind 25 a result to its total score. */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        if (kind == 24) {
            return ((Map.Entry) item).getKey();
        }
        return ((ResultTable) item).totalScore;
    }
}
