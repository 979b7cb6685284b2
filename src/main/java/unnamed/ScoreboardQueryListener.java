/*
 * Submitting a search filters the scoreboard at once. Each text change only asks
 * activity.pendingFilter to schedule a filter run.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.gallatec.qualera.ChallengeScoreboardActivity;

/**
 * Filters the scoreboard as the search text changes, once typing pauses.
 */
public class ScoreboardQueryListener implements SearchView.OnQueryTextListener {
    public final ChallengeScoreboardActivity activity;

    public ScoreboardQueryListener(ChallengeScoreboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterScores();
        // Returning true marks the event as handled, so SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.pendingFilter.schedule();
        return true;
    }
}
