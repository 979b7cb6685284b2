package unnamed;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows one of the scoreboard's live values: 0 the scores (shown through the search filter,
 * with the user's own rank), 1 the loading flag (the progress dialog closes when loading stops),
 * 2 the completed flag (an empty round says so).
 */
public class ScoreboardObserver implements Observer {
    public final ChallengeScoreboardActivity activity;
    public final int kind;

    public ScoreboardObserver(ChallengeScoreboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                activity.allScores = new ArrayList((List) value);
                activity.filterScores();
                UserTable user = UserTable.getInstance();
                String rank = "";
                for (Object entry : activity.allScores) {
                    ResultItem item = (ResultItem) entry;
                    // Only a username tells the user's own row from the others'.
                    if (user != null && user.hasUsername() && item.username.equalsIgnoreCase(user.username)) {
                        rank = "Your Rank: " + item.rank + " of " + activity.allScores.size();
                        break;
                    }
                }
                activity.rankView.setText(rank);
                return;
            }
            case 1:
                if (!((Boolean) value) && activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                return;
            default:
                if ((Boolean) value && activity.allScores.isEmpty()) {
                    activity.rankView.setText("No result is available for this round.");
                }
                return;
        }
    }
}
