package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map group read from a map group file: what its items are called, their colours, the
 * attributes items have (typed, FILE for a picture such as a flag), the named groups with the
 * names of their member items, and the items themselves.
 */
public final class SubjectGroup {
    public String groupName = "";
    public String itemName = "";
    public String itemPluralName = "";
    public List itemColors = new ArrayList();
    public Map attributes = new HashMap();
    public Map groupAttributes = new LinkedHashMap();
    public List items = new ArrayList();

    /** The item of that name, in any letter case; null when there is none. */
    public SubjectItem find(String name) {
        for (Object item : items) {
            if (((SubjectItem) item).name.equalsIgnoreCase(name.trim())) {
                return (SubjectItem) item;
            }
        }
        return null;
    }

    /**
     * The quiz topics of the group, each with the prefix: one per item attribute, then one per
     * group attribute. Attributes typed FILE (pictures such as flags) count only with includeFiles.
     */
    public ArrayList<String> expandTopics(String prefix, boolean includeFiles) {
        ArrayList<String> topics = new ArrayList<>();
        if (attributes != null) {
            for (Object key : attributes.keySet()) {
                if (includeFiles || !"FILE".equals(attributes.get(key))) {
                    topics.add(prefix + key);
                }
            }
        }
        if (groupAttributes != null) {
            for (Object key : groupAttributes.keySet()) {
                topics.add(prefix + key);
            }
        }
        return topics;
    }
}
