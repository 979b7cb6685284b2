package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the difficulty levels of a subject record (kind 0) by the share of their mark that was
 * scored, highest first, so the rank reads best to worst.
 */
public final class KeyComparator implements Comparator {
    public final SubjectRecord record;
    public final int kind;

    public KeyComparator(SubjectRecord record, int kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(share(second), share(first));
    }

    private double share(Object key) {
        Map level = (Map) record.difficultyLevel.get(key);
        double mark = ((Number) level.get("mark")).doubleValue();
        return mark == 0.0d ? 0.0d : ((Number) level.get("score")).doubleValue() / mark;
    }
}
