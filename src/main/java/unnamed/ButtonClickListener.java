package unnamed;

import android.view.View;

/**
 * The millionaire dialogs' buttons. 0 and 3 (Explain) slide the dialog out and show the
 * explanation; 1 (Next) goes on to the next level, or to the game-over cheque once the game is
 * finished; 4 (Restart) and 5 (Start) begin a new game.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final GameMillionFragment fragment;
    public final int kind;

    public ButtonClickListener(GameMillionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 3:
                GameMillionFragment.animateOverlayOut(fragment, true);
                return;
            case 1:
                if (fragment.gameState.finished) {
                    GameMillionFragment.animateOverlayOut(fragment, false);
                } else {
                    GameMillionFragment.animateOverlayOutEnd(fragment, true);
                }
                return;
            default:
                GameMillionFragment.animateOverlayOutEnd(fragment, false);
                return;
        }
    }
}
