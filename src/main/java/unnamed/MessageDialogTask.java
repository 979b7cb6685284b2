package unnamed;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a status sheet with a title and a message on the purchase controller and stores it as the
 * controller's dialog. With an action, the sheet gets an OK button that closes it and runs the
 * action.
 */
public class MessageDialogTask implements Runnable {
    public final TokenPurchaseController controller;
    public final int kind;
    public final String title;
    public final String message;
    public Runnable action;

    public MessageDialogTask(TokenPurchaseController controller, int kind, String title, String message) {
        this.controller = controller;
        this.kind = kind;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = (Activity) controller.activity;
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18.0f);
        titleView.setTypeface(titleView.getTypeface(), 1);
        content.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(messageView);
        if (action != null) {
            Button ok = new Button(activity);
            ok.setText("OK");
            ok.setOnClickListener(new ActionClick(this));
            content.addView(ok);
        }
        controller.dialog = DialogFactory.showBottomSheet(activity, content, false, null);
    }

    // The OK button: the sheet is closed first, then the action runs.
    static final class ActionClick implements android.view.View.OnClickListener {
        final MessageDialogTask task;

        ActionClick(MessageDialogTask task) {
            this.task = task;
        }

        @Override
        public void onClick(android.view.View view) {
            task.controller.dismissDialog();
            task.action.run();
        }
    }
}
