package unnamed;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/** Date formatting for the result statistics. */
public final class OnlineCache {

    private OnlineCache() {
    }

    /** Formats a time given in seconds since the epoch, in the default time zone, e.g. "May 01, 2024". */
    public static String formatDate(int seconds, String pattern) {
        return new DateTime(seconds * 1000L).toString(DateTimeFormat.forPattern(pattern));
    }
}
