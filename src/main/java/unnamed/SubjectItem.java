package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One item of a map group (a country or region): its name, colour, unique attributes and facts.
 */
public final class SubjectItem {
    public String name;
    public String color;
    // 1-based position in the group's item list
    public int index;
    public Map unique;
    public ArrayList<String> facts;
    public SubjectGroup group;
}
