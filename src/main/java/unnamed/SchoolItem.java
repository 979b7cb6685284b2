package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One course offered by a school, with its admission requirements and competitive level.
 */
public class SchoolItem {
    /** The course name. */
    public String name = "";
    public String faculty = "";
    public SchoolInfo school;
    /** Competitive level, 1-based: 1 is the most competitive (AppUtils.levels). */
    public int level;
    /** How many candidates applied for the course; 0 when unknown. */
    public int studentCount;
    public String utmeSubjects = "";
    public String oLevelRequirement = "";
    public String directEntry = "";
    /** Special UTME considerations, separated by '|'. */
    public String utmeSpecial = "";
    /** Special direct entry considerations, separated by '|'. */
    public String directEntrySpecial = "";
    public SubjectRule subjectRule;
    public SubjectRule creditRule;
    public ArrayList optionalSubjects = new ArrayList();

    /**
     * The applicant details shown under the competitive level: a title, the range the number of
     * applicants falls in, and a note.
     */
    public HashMap<String, String> details() {
        int count = studentCount;
        HashMap<String, String> details = new HashMap<>();
        details.put("title", "Number Of Applicants");
        details.put("range", count == 0 ? "Unknown" : count < 50 ? "0-50" : count < 100 ? "50-100" : count < 500 ? "100-500" : count < 1000 ? "500-1000" : count < 2000 ? "1000-2000" : count <= 5000 ? "2000-5000" : "Above 5000");
        details.put("note", "The more candidates apply for a course, the higher the score needed for admission.");
        return details;
    }
}
