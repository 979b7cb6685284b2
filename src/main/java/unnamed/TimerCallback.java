package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.qualera.db.ScoreTable;

/**
 * The once-a-second tick of a countdown. Kind 13: the fame game counts down its seconds; at zero
 * the round ends, the right answers are kept as the score and the result slides in. Kind 0: the
 * exam counts the time used, and the question on screen its own time, and submits itself when the
 * allowed time is over (an exam without a time limit runs on).
 */
public class TimerCallback implements Runnable {
    public final Object target;
    public final int kind;

    public TimerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            GameFragment fragment = (GameFragment) target;
            fragment.totalTime--;
            fragment.countdownView.setText(String.valueOf(fragment.totalTime));
            fragment.countdownView.setCompletionLevel((float) fragment.totalTime / fragment.initialTime);
            fragment.countdownView.invalidate();
            if (fragment.totalTime > 0) {
                return;
            }
            fragment.timer.setRunning(false);
            FameGameState state = fragment.gameState;
            ScoreTable table = new ScoreTable();
            table.tag = "Fame Game";
            table.subject = state.selectedSubject;
            table.score = state.correctCount;
            table.time = fragment.initialTime;
            table.updateDate = System.currentTimeMillis() / 1000;
            ScoreTable.saveAsync(table);
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            fragment.notifyContainer.removeAllViews();
            TextView result = new TextView(context);
            result.setTextColor(0xFFFFFFFF);
            result.setTextSize(20.0f);
            result.setPadding(40, 40, 40, 40);
            result.setText("Time up!\n\nYou answered " + (int) state.progress + " question(s).");
            fragment.notifyContainer.addView(result);
            fragment.animateOverlay(true);
            return;
        }
        QuestionScreen screen = (QuestionScreen) target;
        ExamResult session = screen.host.getSession();
        if (session == null || session.submitted) {
            return;
        }
        session.usedTime++;
        // The second counts to the question on screen too, which results and analyses sum.
        session.getCurrentSection().getCurrentQuestion().time++;
        if (session.totalTime > 0 && session.usedTime >= session.totalTime) {
            screen.onSubmitClick();
        }
    }
}
