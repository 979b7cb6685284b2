/*
 * Shows leaderboard LiveData changes on the activity, and kind picks the target: the adapter's
 * rows, the rank text, or the progress dialog. The activity's pendingTask field holds the one
 * dialog across calls.
 */
package unnamed;

import com.gallatec.qualera.LeaderboardActivity;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Shows the leaderboard view model's state: kind 0 the result rows, kind 1 the user's rank,
 * kind 2 a progress dialog while a load runs.
 */
public class LeaderboardObserver implements Observer {
    public final LeaderboardActivity activity;
    public final int kind;

    public LeaderboardObserver(LeaderboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // Clearing first means a null value empties the list rather than keeping the old
                // rows.
                activity.adapter.items.clear();
                if (value != null) {
                    activity.adapter.items.addAll((List) value);
                }
                activity.adapter.refresh();
                break;
            case 1:
                activity.rankView.setText(value == null ? "" : value.toString());
                break;
            default:
                if (Boolean.TRUE.equals(value)) {
                    // The null check stops repeated true values from opening a second dialog over
                    // the first.
                    if (activity.pendingTask == null) {
                        activity.pendingTask = DialogFactory.createProgressDialog(activity);
                    }
                } else if (activity.pendingTask != null) {
                    activity.pendingTask.dismiss();
                    activity.pendingTask = null;
                }
                break;
        }
    }
}
