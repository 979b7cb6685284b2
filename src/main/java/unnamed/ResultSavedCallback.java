package unnamed;

import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;

/**
 * Runs once an exam's result row is stored (kind 12, ExamPracticeFragment; kind 13, a challenge
 * round's RoundFragment): the report's scaled scores, per subject and in total, go to the "Exam
 * Practice" scores, which keep the best of each. A round's result is then submitted with the round.
 */
public final class ResultSavedCallback implements ResultListener {

    private final Object fragment;
    private final int kind;
    private final ExamReport report;

    public ResultSavedCallback(Object fragment, int kind, ExamReport report) {
        this.fragment = fragment;
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 12:
            case 13: {
                ExamSummary summary = new ExamSummary();
                for (String name : this.report.sectionNames) {
                    SubjectRecord record = this.report.sections.get(name);
                    SubjectScore score = new SubjectScore();
                    score.score = record.scaledTotalMark;
                    score.maxScore = record.scaledAnswerMark;
                    score.time = record.totalTime;
                    summary.subjectNames.add(name);
                    summary.subjectScores.put(name, score);
                }
                summary.totalScore = this.report.scaledTotal;
                summary.maxScore = this.report.targetMark;
                summary.totalTime = this.report.totalTime;
                // Nothing waits for the saved rows of a practice; a round's are followed by its submit.
                RoundFragment round = this.kind == 13 ? (RoundFragment) this.fragment : null;
                ScoreTable.saveSummaryScores(summary, round == null ? null
                        : new DeferredUiAction(new ExamResultScreen(round, round), 0, this.report, (ResultTable) result));
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
