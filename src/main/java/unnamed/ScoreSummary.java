package unnamed;

/**
 * The result sheet's summary table: one title per column (Score, Questions Answered Correctly,
 * Time Spent, Speed), for each title the subject names (rows) and one value per subject
 * (columns, Double[]), and a total line per title (labels).
 */
public final class ScoreSummary {
    public Object labels;
    public Object titles;
    public Object rows;
    public Object columns;
}
