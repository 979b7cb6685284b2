package unnamed;

import android.view.View;

/**
 * Kind 1: the Fame game's Start. The score and the clock start over, the dialog slides away and
 * the first question shows (which starts the clock).
 */
public final class GameClickListener implements View.OnClickListener {
    public final GameFragment fragment;
    public final int kind;

    public GameClickListener(GameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FameGameState state = fragment.gameState;
        state.progress = 0;
        state.correctCount = 0;
        state.streak = 0;
        fragment.totalTime = fragment.initialTime;
        fragment.countdownView.setText(String.valueOf(fragment.totalTime));
        fragment.countdownView.setCompletionLevel(1.0f);
        fragment.notifyOverlay.animate().translationX(-AppUiHelper.getScreenWidth()).setListener(null);
        fragment.resetAnswerViews();
        fragment.showQuestion();
    }
}
