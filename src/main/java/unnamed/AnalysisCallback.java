package unnamed;

import com.gallatec.qualera.ResultHistoryActivity;

/**
 * Runs an analysis of the saved results for the picked subject. Kind 0: topic analysis. Kind 1:
 * question analysis. The page is shown in a sheet, or the reason there is none.
 */
public final class AnalysisCallback implements SubjectCallback {
    public final ResultHistoryActivity activity;
    public final int kind;

    public AnalysisCallback(ResultHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSubjectPicked(String subject) {
        NamedFlag analysis = kind == 0
                ? DialogFactory.buildTopicAnalysis(subject, activity.historyAdapter.items)
                : DialogFactory.buildQuestionAnalysis(subject, activity.historyAdapter.items);
        if (analysis.enabled) {
            DialogFactory.showHtmlDialog(activity, analysis.label);
        } else {
            DialogFactory.showMessage(activity, analysis.label, kind == 0 ? "Topic Analysis" : "Question Analysis");
        }
    }
}
