package unnamed;

import org.joda.time.DateTime;

/**
 * One round of a challenge: its number, when it starts (milliseconds), how long it runs (seconds)
 * and its questions as the server sent them (JSON in data).
 */
public class CompetitionItem {
    public int roundNumber;
    public long startTime;
    public int duration;
    public String data = "";

    public DateTime getStartTime() {
        return new DateTime(startTime);
    }

    /** The round has not started yet. */
    public boolean isPending() {
        return System.currentTimeMillis() < startTime;
    }

    /** The round has started and its time has not run out. */
    public boolean isOngoing() {
        long now = System.currentTimeMillis();
        return now >= startTime && now < startTime + duration * 1000L;
    }
}
