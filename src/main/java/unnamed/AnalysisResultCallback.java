package unnamed;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * Shows a finished analysis page in a sheet, unless the screen is closing: the scoreboard's
 * (0 basic, 1 state, 2 subject) and, as MenuActionListener, the leaderboard's.
 */
public class AnalysisResultCallback implements Consumer {
    public final Activity activity;
    public final int kind;

    public AnalysisResultCallback(Activity activity, int kind) {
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
