package unnamed;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tasks of one study day. timestamp is the day in seconds from 1 January 1970, both taken at
 * local midnight (day number times 86400).
 */
public class DayPlan {
    public long timestamp;
    public ArrayList tasks = new ArrayList();

    public DayPlan(long timestamp) {
        this.timestamp = timestamp;
    }

    /** A day as saved: keys timestamp and tasks. */
    public DayPlan(Map map) {
        timestamp = ((Number) map.get("timestamp")).longValue();
        List saved = (List) map.get("tasks");
        if (saved != null) {
            for (Object task : saved) {
                tasks.add(new StudyTask((Map) task));
            }
        }
    }

    public static long toTimestamp(LocalDate date) {
        return org.joda.time.Days.daysBetween(new LocalDate(1970, 1, 1), date).getDays() * 86400L;
    }

    public final LocalDate getDate() {
        return new LocalDate(1970, 1, 1).plusDays((int) (timestamp / 86400L));
    }

    public final int getTotalMinutes() {
        int total = 0;
        for (Object task : tasks) {
            total += ((StudyTask) task).minutes;
        }
        return total;
    }

    public final boolean isCompleted() {
        if (tasks.isEmpty()) {
            return false;
        }
        for (Object task : tasks) {
            if (!((StudyTask) task).completed) {
                return false;
            }
        }
        return true;
    }

    /** A past day whose tasks are not all done. */
    public final boolean isOverdue() {
        return !isCompleted() && getDate().isBefore(new LocalDate(DateTime.now()));
    }
}
