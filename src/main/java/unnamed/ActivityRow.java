package unnamed;

/**
 * One material's progress as the classroom lists it: its lecture activity and its test statistics
 * side by side.
 */
public final class ActivityRow {

    public String subject;

    public String materialCode;

    public String materialType;

    public int timeSpent;

    public int viewCount;

    public int completionLevel;

    public int stateFirst;

    public int stateSecond;

    public int firstScore;

    public int firstTimeSpent;

    public int bestScore;

    public int attemptCount;

    public int lastDate;
}
