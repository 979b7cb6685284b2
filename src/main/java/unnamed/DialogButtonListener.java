package unnamed;

import android.view.View;

/**
 * "Got It" on a millionaire lifeline result: kind 6 closes the audience vote and unlocks the game
 * and its timer again; kind 7 closes the friend's reply. Either way the overlay slides out and the
 * question is played on.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final GameMillionFragment fragment;
    public final int kind;

    public DialogButtonListener(GameMillionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            // The audience vote locked the game and stopped the timer while it was shown.
            fragment.gameState.locked = false;
            fragment.timerTask.setRunning(true);
        }
        fragment.overlayView.animate().translationX(0.0F - (float) fragment.overlayView.getWidth())
                .setListener(null).withEndAction(() -> fragment.overlayView.setVisibility(View.GONE));
    }
}
