package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** Reads the lecture settings of the subject open in a classroom screen. */
public final class SettingsLoader {
    public final ClassroomSubjectActivity activity;

    public SettingsLoader(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
