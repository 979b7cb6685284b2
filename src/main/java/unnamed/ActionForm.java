package unnamed;

import java.util.ArrayList;

/**
 * Two roles. As an instance made with new: the info form a notification action asks the user to
 * fill in, its fields read from the action's JSON payload. As the shared instance: the exam
 * catalogue the screens choose from: the sessions (each a primary and an optional secondary exam),
 * the subject names with their section settings, and whether sessions and states are offered as filters.
 */
public class ActionForm {
    private static ActionForm instance;

    /** An on/off setting of the catalogue. */
    public static final class Flag {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** The settings of the catalogue's sections (subjects), in subject order. */
    public static final class Settings {
        public SectionSettings[] sections = new SectionSettings[0];
    }

    public ArrayList fields = new ArrayList();
    public final Settings settings = new Settings();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList subjects = new ArrayList();
    public final Flag session = new Flag();
    public final Flag state = new Flag();

    public static synchronized ActionForm getInstance() {
        if (instance == null) {
            instance = new ActionForm();
        }
        return instance;
    }

    /** Adds a session and the subjects of its exams that are not listed yet. */
    public synchronized void addSession(SessionEntry entry) {
        sessions.add(entry);
        addSubjects(entry.primary);
        if (entry.hasSecondary()) {
            addSubjects(entry.secondary);
        }
    }

    private void addSubjects(SubjectCatalog catalog) {
        if (catalog == null) {
            return;
        }
        for (Object name : catalog.getSubjectNames()) {
            if (!subjects.contains(name)) {
                subjects.add(name);
            }
        }
    }

    public ArrayList getSubjectNames() {
        return new ArrayList(subjects);
    }

    /** A new list of the subject names, which the caller may change. */
    public ArrayList getExamSubjects() {
        return new ArrayList(subjects);
    }

    /** The catalogue as a table of its subjects. */
    public Catalog getCatalog() {
        return new Catalog(getSubjectNames());
    }

    public Flag getSession() {
        return session;
    }

    public Flag getState() {
        return state;
    }
}
