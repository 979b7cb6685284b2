package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A map group read from a map group file: what its items are called, their colours, the
 * attributes items have and the items themselves.
 */
public final class SubjectGroup {
    public String groupName;
    public String itemName;
    public String itemPluralName;
    public List itemColors;
    public Map attributes;
    public Map groupAttributes;
    public List items;

    /**
     * The quiz topics of the group, each with the prefix: one per item attribute, then one per
     * group attribute. Attributes typed FILE (pictures such as flags) count only with includeFiles.
     */
    public List<String> expandTopics(String prefix, boolean includeFiles) {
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
