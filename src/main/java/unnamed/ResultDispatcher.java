package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts freshly loaded exams into the exam list that the fragment's adapter shows.
 */
public class ResultDispatcher {
    public final ExamSelectionFragment fragment;
    public final int kind;
    public final ArrayList choices;

    public ResultDispatcher(ExamSelectionFragment fragment, int kind, ArrayList choices) {
        this.fragment = fragment;
        this.kind = kind;
        this.choices = choices;
    }

    public void onResult(List items) {
        // A fragment no longer shown has nothing to refresh.
        if (!fragment.isAdded()) {
            return;
        }
        choices.clear();
        choices.addAll(items);
        fragment.examAdapter.notifyDataSetChanged();
    }
}
