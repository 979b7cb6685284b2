package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** Reads the table of contents of the subject open in a classroom screen. */
public final class TocLoader {
    public final ClassroomSubjectActivity activity;

    public TocLoader(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
