/*
 * Reacts to the start and end of game-screen animations, choosing its behavior by the integer
 * type. Types 0, 1 and 2 act on a GameMillionFragment and any other value acts on a GameFragment.
 * At start every type hides the hide/show button, and type 1 and the default case also make the
 * overlay and notification container visible. At end, type 0 builds an explanation dialog or moves
 * on to a result or game-over dialog, type 2 starts the next level or restarts the session, and
 * the other types restore the hide/show button. The reveal flag picks between the two end
 * branches, and cancel and repeat do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;

public final class AnimatorEndHandler extends GraphHandler implements Animator.AnimatorListener {

    /**
     * Fixes the runtime class that target must have: 0, 1 and 2 cast it to GameMillionFragment and
     * any other value casts it to GameFragment, so a mismatch fails with ClassCastException inside
     * the callbacks.
     */
    public final int type;
    public final OwnerComponent target;
    /**
     * Meaning depends on type: for 0 it chooses the explanation dialog over the result dialogs,
     * for 2 the next level over a full restart, and for 1 and default whether the button becomes
     * visible again.
     */
    public final boolean reveal;

    public AnimatorEndHandler(OwnerComponent target, boolean reveal, int type) {
        super(target);
        this.type = type;
        this.target = target;
        this.reveal = reveal;
    }

    private void onPreStart(Animator p) {}
    private void onPreEnd(Animator p) {}
    private void onPreCancel(Animator p) {}
    private void onPreRepeat(Animator p) {}
    private void onPostStart(Animator p) {}
    private void onPostEnd(Animator p) {}
    private void onPostCancel(Animator p) {}
    private void onPostRepeat(Animator p) {}

    @Override
    public final void onAnimationEnd(Animator a) {
        switch (type) {
            case 0: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                // The overlay is hidden first in both branches, and the dialogs that follow manage
                // their own display.
                fragment.overlayView.setVisibility(View.GONE);
            
                if (reveal) {
                    // Clearing the container first keeps only one dialog in it.
                    fragment.notifyContainer.removeAllViews();
                    final View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.million_explain_dialog, fragment.notifyContainer, false);
            
                    final SVGView backView = dialogView.findViewById(R.id.back_view);
                    backView.setSvg(AppUiHelper.buildSvgRect(200, 220));
                    backView.stretchToFill();
                    backView.insetDp = 10;
            
                    final WebView webView = dialogView.findViewById(R.id.explanation_box);
                    // Uses the same color as the body background in the HTML built below, so the
                    // WebView and the page share one backdrop.
                    webView.setBackgroundColor(Color.parseColor("#0D1435"));
            
                    ShuffledSeekMap questions = fragment.gameState.questions;
                    // questions.order maps the current position to an entry index; for example,
                    // index 2 with order [4, 0, 3] selects entries[3].
                    ExamQuestion current = (ExamQuestion) ((ArrayList) questions.entries).get((Integer) ((ArrayList) questions.order).get(questions.index));
                    // Removes inline color declarations such as "color:#333;" so the text takes
                    // the white color set on the body.
                    String explanation = current.explanation.replaceAll("color:\\s*[#\\w]+;", "");
                    // Wraps the fragment in a full page that links the KaTeX stylesheet from the
                    // webres folder, which is resolved relative to the page loaded by loadHtml.
                    explanation = "<html><head><link href=\"webres/katex.min.css\" rel=\"stylesheet\"></head><body style='background-color:#0D1435;color:#ffffff;'>" + explanation + "</body></html>";
                    ArrayUtils.loadHtml(webView, explanation);
            
                    final SVGButtonView continueButton = dialogView.findViewById(R.id.okay_btn);
                    continueButton.setSvg(AppUtils.loadSvg(fragment.getContext(), "app/svg/button.svg"));
                    continueButton.setText("Got It");
                    continueButton.setFaceColor("");
                    // Mode 2 of GameMillionClickListener handles the dismiss of this dialog.
                    continueButton.setOnClickListener(new GameMillionClickListener(fragment, 2));
            
                    fragment.notifyContainer.addView(dialogView);
                    AppUiHelper.scaleViewForScreen(dialogView);
                    // The dialog is added and scaled before the overlay slides in, so it is
                    // already in place when it appears.
                    fragment.slideInOverlay(true);
            
                } else {
                    // A finished session goes to the game-over dialog; otherwise the per-question
                    // result dialog is shown.
                    if (fragment.gameState.finished) {
                        fragment.showGameOverDialog();
                    } else {
                        fragment.showResultDialog();
                    }
                }
                return;
            }
            case 1: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                fragment.hideShowButton.setImageResource(R.drawable.ic_arrow_left);
            
                if (reveal) {
                    fragment.hideShowButton.setVisibility(View.VISIBLE);
                }
            
                // Click code 25 is used here, while the GameFragment branch below uses 14.
                fragment.hideShowButton.setOnClickListener(new ViewClickDispatcher(this, 25));
                return;
            }
            case 2: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                fragment.overlayView.setVisibility(View.GONE);
            
                GameSession session = fragment.gameState;
                if (reveal) {
                    // Next level: score and bonus state are kept, only the level rises and the
                    // answered flag and question order are reset.
                    session.level++;
                    session.answered = false;
                    session.updateState();
                    session.questions.reset();
                    fragment.resetAnswers();
                    // The session is started again before showQuestion, in both branches.
                    fragment.gameState.start(fragment.getContext());
                    fragment.showQuestion();
                } else {
                    // Full restart: level goes back to 1 and score, finished flag and bonus
                    // counters are cleared before the session starts again.
                    session.level = 1;
                    session.answered = false;
                    session.finished = false;
                    session.score = 0;
                    session.updateState();
                    session.questions.reset();
                    session.bonusUsed = false;
                    session.bonusTotal = 0;
                    fragment.resetGame();
                    fragment.gameState.start(fragment.getContext());
                    fragment.showQuestion();
                }
                return;
            }
            default: {
                GameFragment fragment = (GameFragment) target;
                fragment.hideShowButton.setImageResource(R.drawable.ic_arrow_left);
            
                if (reveal) {
                    fragment.hideShowButton.setVisibility(View.VISIBLE);
                }
            
                fragment.hideShowButton.setOnClickListener(new ViewClickDispatcher(this, 14));
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator a) {
        // Every type hides the hide/show button while the animation runs, and the end callback
        // restores it.
        switch (type) {
            case 0: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                fragment.hideShowButton.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                fragment.hideShowButton.setVisibility(View.INVISIBLE);
                fragment.overlayView.setVisibility(View.VISIBLE);
                fragment.notifyContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                GameMillionFragment fragment = (GameMillionFragment) target;
                fragment.hideShowButton.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                GameFragment fragment = (GameFragment) target;
                fragment.hideShowButton.setVisibility(View.INVISIBLE);
                fragment.notifyOverlay.setVisibility(View.VISIBLE);
                fragment.notifyContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
    }


    @Override
    public final void onAnimationCancel(Animator a) {
        switch (type) { default: return; } 
    }

    @Override
    public final void onAnimationRepeat(Animator a) {
        switch (type) { default: return; } 
    }
}
