// Stand-in for Kotlin's compareBy comparators of the index reader: kinds 5 (columns) and 6 (orders) both order map entries by their Integer key.
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Integer a = (Integer) ((Map.Entry) first).getKey();
        Integer b = (Integer) ((Map.Entry) second).getKey();
        return a.compareTo(b);
    }
}
