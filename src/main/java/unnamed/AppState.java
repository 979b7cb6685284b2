package unnamed;

/**
 * Data shared by the screens for the life of the process: the exam's subject catalogue and the
 * classroom's subjects, each loaded on first use.
 */
public class AppState {
    public static final AppState INSTANCE = new AppState();

    public static SubjectCatalog subjectCatalog;

    public static ClassroomSubject classroomData;

    public static AppState getInstance() {
        if (subjectCatalog == null) {
            subjectCatalog = new SubjectCatalog();
        }
        return INSTANCE;
    }
}
