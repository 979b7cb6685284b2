package unnamed;

/**
 * Lecture activity totalled over one tag group: how many materials it has, their average
 * completion, and the time spent and active time on them (seconds).
 */
public final class ActivitySummary {
    public int materialCount;
    public int completion;
    public int timeSpent;
    public int activeTime;
}
