package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** The schools already loaded for a course, by catalogue name, kept for the process. */
public final class SchoolCache {
    public static final HashMap<SchoolEntry, LinkedHashMap> entries = new HashMap<>();

    private SchoolCache() {
    }

    public static synchronized LinkedHashMap get(SchoolEntry entry) {
        return entries.get(entry);
    }

    public static synchronized void put(SchoolEntry entry, LinkedHashMap schools) {
        entries.put(entry, schools);
    }
}
