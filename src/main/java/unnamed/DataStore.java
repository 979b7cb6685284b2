package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** The lecture data of a classroom screen, with the time (ms) it was last loaded; 0 when never. */
public final class DataStore {
    public final ClassroomSubjectActivity activity;
    public long timestamp;

    public DataStore(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
