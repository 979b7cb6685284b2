package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One institution catalogue (universities, polytechnics, colleges ...) and the index of all of them.
 * NAMES and FILES are parallel: the catalogue named NAMES[i] is read from FILES[i].
 */
public final class SchoolCatalog {
    public static final String[] NAMES = {"Universities", "Polytechnics", "Colleges of Education", "Monotechnics"};
    public static final String[] FILES = {"stat/universities.txt", "stat/polytechnics.txt", "stat/colleges.txt", "stat/monotechnics.txt"};

    public final String name;
    public ArrayList schools = new ArrayList();

    public SchoolCatalog(String name) {
        this.name = name;
    }

    /** Catalogue name to its file, in the order of NAMES. */
    public static LinkedHashMap loadIndex() {
        LinkedHashMap index = new LinkedHashMap();
        for (int i = 0; i < NAMES.length; i++) {
            index.put(NAMES[i], FILES[i]);
        }
        return index;
    }
}
