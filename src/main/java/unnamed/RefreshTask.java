package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Kinds 1 and 2 belong to the purchase controller: show set to true shows the "Please wait" sheet
 * and stores it as the controller's dialog, false leaves the screen without one (the caller has
 * already dismissed the old one). The dispatcher kind updates the wake lock held in the
 * dispatcher's TaggedHolder, like UpdateRunnable without the running flag.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean first;
    public final boolean second;

    public RefreshTask(int kind, TokenPurchaseController controller, boolean show) {
        this.kind = kind;
        this.owner = controller;
        this.first = show;
        this.second = false;
    }

    public RefreshTask(DelayedDispatcher dispatcher, boolean first, boolean second) {
        this.kind = 0;
        this.owner = dispatcher;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            case 2: {
                TokenPurchaseController controller = (TokenPurchaseController) owner;
                Activity activity = (Activity) controller.activity;
                if (!first) {
                    return;
                }
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.HORIZONTAL);
                content.setGravity(Gravity.CENTER_VERTICAL);
                int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
                content.setPadding(padding, padding, padding, padding);
                content.addView(new ProgressBar(activity));
                TextView message = new TextView(activity);
                message.setText("Please wait...");
                message.setPadding(padding, 0, 0, 0);
                content.addView(message);
                controller.dialog = DialogFactory.showBottomSheet(activity, content, false, null);
                return;
            }
            default:
                DelayedDispatcher dispatcher = (DelayedDispatcher) owner;
                TaggedHolder.updateWakeLock((TaggedHolder) dispatcher.appContext, first, second);
        }
    }
}
