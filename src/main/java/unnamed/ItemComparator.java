package unnamed;

import java.util.Comparator;

/**
 * Orders recommended courses. Kind 7 sorts by faculty, then course name, so the grouping that
 * follows keeps each list in alphabetical order.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        SchoolItem a = (SchoolItem) first;
        SchoolItem b = (SchoolItem) second;
        int result = a.faculty.compareToIgnoreCase(b.faculty);
        if (result == 0) {
            result = a.name.compareToIgnoreCase(b.name);
        }
        return result;
    }
}
