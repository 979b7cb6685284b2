package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.ToDoubleFunction;

/** Kind 0 reads a result's total score; kind 1 a number's double value. */
public final class DoubleSelector implements ToDoubleFunction {
    public final int kind;

    public DoubleSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(Object item) {
        if (kind == 0) {
            return ((ResultTable) item).totalScore;
        }
        return ((Number) item).doubleValue();
    }
}
