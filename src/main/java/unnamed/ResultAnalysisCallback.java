package unnamed;

import com.gallatec.qualera.ResultHistoryActivity;

import java.util.function.Consumer;

/**
 * Receives the result analysis built in the background (ResultSupplier kind 6). Kind 1: shows the
 * page in a sheet, or the reason there is none.
 */
public final class ResultAnalysisCallback implements Consumer {
    public final ResultHistoryActivity activity;
    public final int kind;

    public ResultAnalysisCallback(ResultHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        NamedFlag analysis = (NamedFlag) value;
        if (activity.isFinishing()) {
            return;
        }
        if (analysis.enabled) {
            DialogFactory.showHtmlDialog(activity, analysis.label);
        } else {
            DialogFactory.showMessage(activity, analysis.label, "Result Analysis");
        }
    }
}
