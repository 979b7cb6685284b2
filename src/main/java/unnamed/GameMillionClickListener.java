package unnamed;

import android.view.View;

/**
 * "Got It" under the millionaire explanation: slides it out and shows the result or game-over
 * dialog again.
 */
public class GameMillionClickListener implements View.OnClickListener {
    public final GameMillionFragment fragment;
    public final int kind;

    public GameMillionClickListener(GameMillionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        GameMillionFragment.animateOverlayOut(fragment, false);
    }
}
