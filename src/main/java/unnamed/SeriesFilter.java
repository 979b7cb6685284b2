package unnamed;

import java.util.HashMap;

/**
 * Gives a curve's y for an x: the expression evaluated with the known variable values and the
 * plotting variable set to x. NaN where it is undefined.
 */
public final class SeriesFilter {
    public final HashMap values;
    public final String variable;
    public final NumericValue expression;
    public final int kind;

    public SeriesFilter(HashMap values, String variable, NumericValue expression, int kind) {
        this.values = values;
        this.variable = variable;
        this.expression = expression;
        this.kind = kind;
    }

    public double valueAt(double x) {
        HashMap with = new HashMap(values);
        if (!variable.isEmpty()) {
            with.put(variable, String.valueOf(x));
        }
        try {
            return expression.evaluateWith(with);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
}
