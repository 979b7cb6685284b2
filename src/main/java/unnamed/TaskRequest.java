package unnamed;

/**
 * The leaderboard's analysis tasks: kind 2 is the basic analysis and kind 3 the state analysis,
 * the same pages AnalysisTask's kinds 0 and 1 build for the challenge scoreboard.
 */
public class TaskRequest extends AnalysisTask {
    public TaskRequest(int kind, TextShareHelper source) {
        super(kind - 2, source);
    }
}
