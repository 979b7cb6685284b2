package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The element offset places from the end: fromEnd(1, list) is the last one. */
    public static Object fromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    public static ArrayList toList(Collection items) {
        return new ArrayList(items);
    }
}
