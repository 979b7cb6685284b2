package unnamed;

import com.gallatec.qualera.LeaderboardActivity;

/**
 * Shows a finished leaderboard analysis page (0 basic, 1 state) in a sheet, as
 * AnalysisResultCallback does.
 */
public class MenuActionListener extends AnalysisResultCallback {

    public MenuActionListener(LeaderboardActivity activity, int kind) {
        super(activity, kind);
    }
}
