package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Loads what a LoadRequest asks for; run in the background. */
public final class RequestLoader {

    private RequestLoader() {
    }

    /**
     * A SchoolEntry: the courses of that name in every catalogue, as catalogue name to its list of
     * SchoolItem (in catalogue order); the result is kept in SchoolCache.
     */
    public static Object load(LoadRequest request) {
        SchoolEntry entry = (SchoolEntry) request;
        LinkedHashMap byCatalogue = new LinkedHashMap();
        for (String file : SchoolCatalog.FILES) {
            SchoolCatalog catalog = CatalogLoader.load(file);
            ArrayList courses = new ArrayList();
            for (Object school : catalog.schools) {
                for (Object course : ((SchoolInfo) school).courses) {
                    if (((SchoolItem) course).name.equalsIgnoreCase(entry.key)) {
                        courses.add(course);
                    }
                }
            }
            byCatalogue.put(catalog.name, courses);
        }
        SchoolCache.put(entry, byCatalogue);
        return byCatalogue;
    }
}
