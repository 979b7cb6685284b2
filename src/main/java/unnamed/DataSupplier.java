package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.function.Supplier;

/**
 * Loads data in the background, by kind. 13: the school adviser's courses, every course name found
 * in the institution catalogues in alphabetical order; sets SchoolData and hands back course name
 * to its SchoolEntry.
 */
public final class DataSupplier implements Supplier {
    public final int kind;

    public DataSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 13: {
                TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                for (String file : SchoolCatalog.FILES) {
                    for (Object school : CatalogLoader.load(file).schools) {
                        for (Object course : ((SchoolInfo) school).courses) {
                            names.add(((SchoolItem) course).name);
                        }
                    }
                }
                LinkedHashMap courses = new LinkedHashMap();
                ArrayList<SchoolEntry> entries = new ArrayList<>();
                for (String name : names) {
                    SchoolEntry entry = new SchoolEntry(name);
                    courses.put(name, entry);
                    entries.add(entry);
                }
                SchoolData.subjects = names.toArray(new String[0]);
                SchoolData.schools = entries.toArray(new SchoolEntry[0]);
                return courses;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
