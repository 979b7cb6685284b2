package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.ToLongFunction;

/**
 * The time key of a saved result (kind 0): when it was saved.
 */
public final class HistoryTimeKey implements ToLongFunction {
    public final int kind;

    public HistoryTimeKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object item) {
        return ((ResultTable) item).entryDate;
    }
}
