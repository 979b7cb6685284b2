package unnamed;

/**
 * The chart helpers of the result analysis.
 */
public final class AppUtil {

    /** The colour of the series at index, from the app's series palette. */
    public static int seriesColor(int index) {
        return TaskHelper.seriesColor(index);
    }
}
