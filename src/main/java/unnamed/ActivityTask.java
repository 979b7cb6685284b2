package unnamed;

import android.content.Context;

import com.gallatec.qualera.AnalysisActivity;

/**
 * Work done for a screen. Kind 0: the analysis of an AnalysisActivity for the chosen subject, run
 * in the background with its task context. Kind 4: the server's answer to a billing report of a
 * BillingController, shown to the user on the screen that started the purchase.
 */
public final class ActivityTask extends ValueLink implements Runnable {
    public final Object owner;
    public final Object context;

    public ActivityTask(AnalysisActivity activity, int kind, TaskContext context) {
        super(kind, false);
        this.owner = activity;
        this.context = context;
    }

    public ActivityTask(Object owner, int kind, Object context, boolean unused) {
        super(kind, false);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        ((AnalysisActivity) owner).runAnalysis((TaskContext) context);
    }

    @Override
    public void onResponse(TextShareHelper response) {
        super.onResponse(response);
        if (response.message != null && String.valueOf(response.message).length() > 0) {
            DialogFactory.showMessageDialog((Context) context, String.valueOf(response.message), "Purchase");
        }
    }
}
