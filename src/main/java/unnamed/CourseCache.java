package unnamed;

import java.util.LinkedHashMap;

/**
 * The institution catalogue index (catalogue name to its file), loaded on first use by the
 * course recommender and shared after that.
 */
public final class CourseCache {
    public static LinkedHashMap index;

    private CourseCache() {
    }
}
