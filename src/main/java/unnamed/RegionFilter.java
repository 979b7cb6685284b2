package unnamed;

import java.util.HashMap;

/**
 * Tells whether a relation in x and y holds at a point, with the known variable values.
 */
public final class RegionFilter {
    public final HashMap values;
    public final MultiTypeHolder relation;
    public final int kind;

    public RegionFilter(HashMap values, MultiTypeHolder relation, int kind) {
        this.values = values;
        this.relation = relation;
        this.kind = kind;
    }

    /** The left side minus the right side at (x, y); NaN where either is undefined. */
    public double difference(double x, double y) {
        HashMap with = new HashMap(values);
        with.put("x", String.valueOf(x));
        with.put("y", String.valueOf(y));
        try {
            return ((NumericValue) relation.first).evaluateWith(with) - ((NumericValue) relation.second).evaluateWith(with);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Whether the relation holds at (x, y); an equation is never said to hold on a region. */
    public boolean holds(double x, double y) {
        double d = difference(x, y);
        if (Double.isNaN(d)) {
            return false;
        }
        int rel = relation.parseRelation();
        if (EnumUtil.hasFlag(rel, 5)) {
            return d > 0;
        }
        if (EnumUtil.hasFlag(rel, 4)) {
            return d < 0;
        }
        if (EnumUtil.hasFlag(rel, 7)) {
            return d >= 0;
        }
        if (EnumUtil.hasFlag(rel, 6)) {
            return d <= 0;
        }
        if (EnumUtil.hasFlag(rel, 3)) {
            return d != 0;
        }
        return false;
    }
}
