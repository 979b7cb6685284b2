package unnamed;

import org.joda.time.DateTime;

/** Time helpers. */
public final class DateUtil {
    /** The current time in whole epoch seconds. */
    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long toMillis(DateTime time) {
        return time.getMillis();
    }
}
