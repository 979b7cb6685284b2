package unnamed;

/**
 * The chart helpers of the result analysis.
 */
public final class AppUtil {

    /** The colour of the series at index, from the app's series palette. */
    public static int seriesColor(int index) {
        return TaskHelper.seriesColor(index);
    }

    /** Fails a read of a late-initialised property that was never set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
