package unnamed;

import com.gallatec.qualera.ChallengeScoreboardActivity;

/**
 * The scoreboard's delayed search: filters the rows with the current query.
 */
public class DeferredAction implements Runnable {
    public final ChallengeScoreboardActivity activity;
    public final int kind;

    public DeferredAction(ChallengeScoreboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.filterScores();
    }
}
