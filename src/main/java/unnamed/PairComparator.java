package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders pairs. Kind 1 sorts a report's topic pairs (topic, [score, mark, count]) by topic name,
 * ignoring letter case, so a saved report lists its topics alphabetically.
 */
public final class PairComparator implements Comparator {
    public final int kind;

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = (String) ((Pair) first).first;
        String b = (String) ((Pair) second).first;
        return a.compareToIgnoreCase(b);
    }
}
