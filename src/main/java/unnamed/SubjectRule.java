package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's subject requirement: a list of groups, each naming the subjects it accepts and how
 * many of them are needed. For example "English Language" (1 of 1) and "Physics/Chemistry/Biology"
 * (2 of 3). Subjects are compared without regard to case.
 */
public final class SubjectRule {
    public final ArrayList groups = new ArrayList();

    public SubjectRule addGroup(List subjects, int required) {
        groups.add(new Group(subjects, required));
        return this;
    }

    /** True when every group finds enough of its subjects among the given ones. */
    public boolean isSatisfiedBy(List subjects) {
        for (Object item : groups) {
            Group group = (Group) item;
            int found = 0;
            for (Object subject : group.subjects) {
                if (containsIgnoreCase(subjects, (String) subject)) {
                    found++;
                }
            }
            if (found < group.required) {
                return false;
            }
        }
        return true;
    }

    private static boolean containsIgnoreCase(List subjects, String subject) {
        for (Object candidate : subjects) {
            if (subject.equalsIgnoreCase((String) candidate)) {
                return true;
            }
        }
        return false;
    }

    public static final class Group {
        public final List subjects;
        public final int required;

        public Group(List subjects, int required) {
            this.subjects = subjects;
            this.required = required;
        }
    }
}
