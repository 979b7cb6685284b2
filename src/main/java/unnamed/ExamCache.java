package unnamed;

import java.util.HashMap;

/** Exams read from or saved to files, by key. */
public final class ExamCache {
    public static final HashMap entries = new HashMap();

    private ExamCache() {
    }
}
