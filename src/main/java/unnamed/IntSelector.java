package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.ToIntFunction;

/** Kind 0 reads a number's int value; kind 1 a result's total time spent. */
public final class IntSelector implements ToIntFunction {
    public final int kind;

    public IntSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object item) {
        if (kind == 1) {
            return ((ResultTable) item).totalTimeSpent;
        }
        return ((Number) item).intValue();
    }
}
