package unnamed;

import android.util.Pair;
import android.widget.LinearLayout;

import com.zenvotro.nicev.NiceRoundLabel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The exam screen's quick view: a grid of question-number buttons per subject, with the count of
 * attempted questions. It is shown in a bottom sheet (callback) from the quick view button.
 */
public final class QuickViewState {
    /** Margin around a number tile and the tile's size, in dp. */
    public static int itemMargin = 4;
    public static int itemSize = 44;

    public AppBottomSheetDialog callback;
    public EventDispatcher dispatcher;
    public LinearLayout rootView;
    public NiceRoundLabel attemptedLabel;
    public LinearLayout itemContainer;
    public String currentSubject;
    public QuestionNumberButton focusedButton;
    public LinkedHashMap buttonsBySubject;

    /** The questions attempted and the questions in the whole exam. */
    public Pair getAttemptedCounts() {
        ExamResult session = ((QuestionScreen) dispatcher.target).host.getSession();
        int total = 0;
        for (Object section : session.sections.values()) {
            total += ((SectionData) section).questions.size();
        }
        return new Pair(session.getAttemptedCount(), total);
    }

    /** Brings the tile of question number (from 1) of subject up to date with the question. */
    public void showQuestion(String subject, int number, ExamQuestion question, boolean showMark) {
        List buttons = (List) buttonsBySubject.get(subject);
        if (buttons != null && number >= 1 && number <= buttons.size()) {
            QuestionNumberButton button = (QuestionNumberButton) buttons.get(number - 1);
            button.setAttempted(question.isAttempted());
            button.setAddMark(showMark);
            if (showMark) {
                button.setScore((float) question.getScore());
                button.setTimeSpent(question.time);
            }
            button.invalidate();
        }
        Pair counts = getAttemptedCounts();
        attemptedLabel.setText(counts.first + "/" + counts.second);
    }
}
