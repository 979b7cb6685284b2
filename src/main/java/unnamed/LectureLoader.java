package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** Reads the lecture units of the subject open in a classroom screen. */
public final class LectureLoader {
    public final ClassroomSubjectActivity activity;

    public LectureLoader(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
