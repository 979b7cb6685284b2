package unnamed;

/**
 * One subject's score in a test, out of maxScore, with the time spent on it.
 */
public final class SubjectScore {

    public double score;

    public double maxScore;

    public int time;
}
