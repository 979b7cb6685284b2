package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The places of one map group. entries follows order (the ids); membership lists the ids of the
 * members of each named group; fieldTypes gives each property's type (FILE for a flag image);
 * label is the plural name of the places.
 */
public class LocationIndex {
    public Object label = "";
    public Object order = new ArrayList();
    public Object entries = new ArrayList();
    public Object membership = new LinkedHashMap();
    public Object fieldTypes = new HashMap();

    public void add(LocationEntry entry) {
        entry.index = this;
        ((List) order).add(entry.id);
        ((ArrayList) entries).add(entry);
    }

    /** The entry of that name, in any letter case; null when there is none. */
    public LocationEntry find(String name) {
        for (Object item : (ArrayList) entries) {
            LocationEntry entry = (LocationEntry) item;
            if (entry.name.equalsIgnoreCase(name.trim())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The names of the entries, each after prefix, then, with groups, the names of the member
     * groups.
     */
    public ArrayList getNames(String prefix, boolean withGroups) {
        ArrayList names = new ArrayList();
        for (Object item : (ArrayList) entries) {
            names.add(prefix + ((LocationEntry) item).name);
        }
        if (withGroups) {
            for (Object group : ((Map) membership).keySet()) {
                names.add(prefix + group);
            }
        }
        return names;
    }
}
