package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** Reads the exercises of the subject open in a classroom screen. */
public final class ExerciseLoader {
    public final ClassroomSubjectActivity activity;

    public ExerciseLoader(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
