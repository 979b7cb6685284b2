package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.ScoreTable;
import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.NicePdfViewer;

import org.joda.time.DateTime;

/**
 * A merged receiver of results, by kind:
 * 4 the Fame game's best score (total), 10 the Millionaire game's best score record;
 * 12 a PDF viewer's fling steps, scrolling its pages until the fling ends or an edge is met;
 * 13 (0xD) the note's drawing menu, which hands the drawing back to the note's add action;
 * 14 the options of a profile photo pick (a square photo);
 * 16 a study plan made from the chosen subjects, loaded into the study plan screen;
 * 18 a date box (a TextView tagged with the date in milliseconds), changed through a date picker.
 */
public final class AnswerSubmitter implements ResultListener, ViewEventListener, Runnable {
    public final Object target;
    public final int kind;

    public AnswerSubmitter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kinds 4 and 10: the best score stored for the game and subject. */
    @Override
    public void accept(Object value) {
        ScoreTable best = (ScoreTable) value;
        if (kind == 4) {
            ((FameGameState) target).total = best == null ? 0 : (int) best.score;
        } else {
            ((GameSession) target).bestScore = best;
        }
    }

    /** Kind 16: the plan made from the dialog; other kinds take the answer as their result. */
    public void submit(Object value) {
        if (kind == 16) {
            ((StudyPlanActivity) target).loadStudyPlan((StudyPlan) value);
        } else {
            accept(value);
        }
    }

    /** Kind 12: one step of a fling. An edge, or the fling's end, stops it and lets the scroll bar hide. */
    public void onFlingStep(float step, boolean finished) {
        NicePdfViewer viewer = (NicePdfViewer) target;
        boolean moved = viewer.panBy(0, step);
        if (!moved || finished) {
            viewer.flingAnimator.cancel();
            viewer.handler.removeCallbacks(viewer.hideIndicatorTask);
            viewer.handler.postDelayed(viewer.hideIndicatorTask, 3000);
        }
    }

    /** Kind 13: the drawing menu adds the drawing to the note, as the add button does. */
    @Override
    public void onEvent(DrawInputView view) {
        ((Activity) target).findViewById(R.id.add_button).performClick();
    }

    /** Kind 14: a profile photo is cropped square. */
    public boolean cropSquare() {
        return kind == 14;
    }

    /** Kind 18: picks a new date for the box, starting from its current one (ClickAction kind 10 runs it). */
    @Override
    public void run() {
        final TextView box = (TextView) target;
        DateTime current = new DateTime(((Long) box.getTag()).longValue());
        new DatePickerDialog(box.getContext(), (picker, year, month, day) -> {
            DateTime chosen = new DateTime(year, month + 1, day, 0, 0);
            box.setTag(Long.valueOf(DateUtil.toMillis(chosen)));
            box.setText(chosen.toString("MMMM d, yyyy"));
        }, current.getYear(), current.getMonthOfYear() - 1, current.getDayOfMonth()).show();
    }
}
