package unnamed;

import com.gallatec.qualera.ChallengeScoreboardActivity;

import java.util.function.Consumer;

/**
 * Shows a finished scoreboard analysis page (0 basic, 1 state, 2 subject) in a sheet.
 */
public class AnalysisResultCallback implements Consumer {
    public final ChallengeScoreboardActivity activity;
    public final int kind;

    public AnalysisResultCallback(ChallengeScoreboardActivity activity, int kind) {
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
