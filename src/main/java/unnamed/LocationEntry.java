package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One place of a map group: its id and name, its properties by field, its quick facts and the
 * index it belongs to.
 */
public class LocationEntry {
    public String id = "";
    public String name = "";
    public Map<String, String> properties = new LinkedHashMap<>();
    public List facts = new ArrayList();
    public LocationIndex index;
}
