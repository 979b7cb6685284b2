package unnamed;

import org.joda.time.DateTime;

/**
 * One round of a challenge: its number and the time it starts and ends, in milliseconds.
 */
public class CompetitionItem {
    public int roundNumber;
    public long startTime;
    public long endTime;

    public DateTime getStartDate() {
        return new DateTime(startTime);
    }

    public DateTime getEndDate() {
        return new DateTime(endTime);
    }

    /** The round has not started yet. */
    public boolean isPending() {
        return System.currentTimeMillis() < startTime;
    }

    /** The round has started and not ended. */
    public boolean isOngoing() {
        long now = System.currentTimeMillis();
        return now >= startTime && now < endTime;
    }
}
