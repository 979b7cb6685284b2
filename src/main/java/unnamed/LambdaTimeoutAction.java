package unnamed;

/**
 * The millionaire countdown. Each tick takes a second off; when none is left the question counts
 * as answered wrong: the game ends and the right option is shown.
 */
public class LambdaTimeoutAction implements Runnable {
    public final GameMillionFragment fragment;
    public final int kind;

    public LambdaTimeoutAction(GameMillionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.remainingTime--;
        fragment.countDownView.setText(fragment.remainingTime + "");
        fragment.countDownView.setCompletionLevel((float) fragment.remainingTime / fragment.initialTime);
        fragment.countDownView.invalidate();
        if (fragment.remainingTime > 0) {
            return;
        }
        fragment.timerTask.setRunning(false);
        GameSession session = fragment.gameState;
        if (session.answered) {
            return;
        }
        session.answered = true;
        session.recordAnswer(false);
        session.end();
        session.playSound(fragment.requireContext(), "wrong_click.wav", false, true);
        ((OptionView) fragment.answerViews.get(session.questions.getCurrentId() - 1)).highlight();
        fragment.showResultDialog();
    }
}
