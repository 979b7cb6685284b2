package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the learner chose on the course recommendation screen. Empty lists and an empty catchment
 * area mean "no restriction"; competitionLevel is one more than the position of the chosen level.
 */
public final class RecommendationFilter {
    /** Subject to O-level grade, for example "English Language" to "A". */
    public LinkedHashMap waecGrades = new LinkedHashMap();
    public List jambSubjects = new ArrayList();
    public List faculties = new ArrayList();
    public List owners = new ArrayList();
    public List states = new ArrayList();
    public String catchmentArea = "";
    public int competitionLevel = 5;

    /** Whether the subjects meet a course's subject rule. */
    public static boolean satisfies(List subjects, SubjectRule rule) {
        return rule.isSatisfiedBy(subjects);
    }
}
