package unnamed;

import com.qualera.db.ScoreTable;

/**
 * Receives the learner's stored "Exam Practice" total score when the exam page opens (kind 0):
 * the page keeps it as the best score so far.
 */
public final class ScoresLoadedCallback implements ResultListener {

    private final ExamPracticeFragment fragment;
    private final int kind;

    public ScoresLoadedCallback(ExamPracticeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                this.fragment.scoreTable = (ScoreTable) result;
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
