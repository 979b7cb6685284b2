package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

/** Keeps the pages of the lecture units read in a classroom screen. */
public final class PageCache {
    public final ClassroomSubjectActivity activity;

    public PageCache(ClassroomSubjectActivity activity) {
        this.activity = activity;
    }
}
