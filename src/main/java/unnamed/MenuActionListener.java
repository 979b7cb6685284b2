package unnamed;

import com.gallatec.qualera.LeaderboardActivity;

import java.util.function.Consumer;

/**
 * Shows a finished leaderboard analysis page (0 basic, 1 state) in a sheet.
 */
public class MenuActionListener implements Consumer {
    public final LeaderboardActivity activity;
    public final int kind;

    public MenuActionListener(LeaderboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object html) {
        if (activity.isFinishing()) {
            return;
        }
        DialogFactory.showHtmlDialog(activity, (String) html);
    }
}
