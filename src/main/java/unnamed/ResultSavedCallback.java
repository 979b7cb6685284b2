package unnamed;

import com.qualera.db.ScoreTable;

/**
 * Runs once an exam's result row is stored (kind 12, ExamPracticeFragment): the report's scaled
 * scores, per subject and in total, go to the "Exam Practice" scores, which keep the best of each.
 */
public final class ResultSavedCallback implements ResultListener {

    private final ExamPracticeFragment fragment;
    private final int kind;
    private final ExamReport report;

    public ResultSavedCallback(ExamPracticeFragment fragment, int kind, ExamReport report) {
        this.fragment = fragment;
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 12: {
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
                // Nothing waits for the saved rows.
                ScoreTable.saveSummaryScores(summary, null);
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
