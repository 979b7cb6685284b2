package unnamed;

import android.view.View;

/**
 * Skips the fame game's current question without scoring it; ignored while the clock is stopped.
 */
public class SkipClickListener implements View.OnClickListener {
    public final GameFragment fragment;
    public final int kind;

    public SkipClickListener(GameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.timer.running) {
            return;
        }
        fragment.gameState.seekMap.advance();
        fragment.resetAnswerViews();
        fragment.showQuestion();
    }
}
