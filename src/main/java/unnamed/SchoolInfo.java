package unnamed;

import java.util.ArrayList;

/**
 * One school of the school catalogue: its contact details, the states of its catchment area and
 * the courses it offers (SchoolItem).
 */
public class SchoolInfo {
    /** The ownership kinds a school can have, offered as the owner filter. */
    public static final String[] ownerTypes = {"Federal", "State", "Private"};

    public String schoolName = "";
    public String abbreviation = "";
    /** Federal, State or Private. */
    public String ownership = "";
    /** The state the school is in. */
    public String location = "";
    public String city = "";
    /** University, Polytechnic, College of Education ... */
    public String type = "";
    /** The catchment area as text. */
    public String catchment = "";
    /** The states of the catchment area, matched against the catchment filter. */
    public ArrayList categories = new ArrayList();
    public String email = "";
    public String phone = "";
    public String website = "";
    public ArrayList courses = new ArrayList();
}
