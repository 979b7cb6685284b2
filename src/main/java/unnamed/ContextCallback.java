package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

/**
 * Receives a background result for a screen. Kind 4: shows the correction of a rebuilt exam.
 */
public final class ContextCallback implements Consumer {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ExamResult result = (ExamResult) value;
        ResultReport.showCorrectionDialog(result, context, "");
    }
}
