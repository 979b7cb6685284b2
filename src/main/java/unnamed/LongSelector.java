package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.ToLongFunction;

/** Kind 1 reads a result's entry date; other kinds a number's long value. */
public final class LongSelector implements ToLongFunction {
    public final int kind;

    public LongSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object item) {
        if (kind == 1) {
            return ((ResultTable) item).entryDate;
        }
        return ((Number) item).longValue();
    }
}
