package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The exam screen's top buttons. Kind 0: opens the device's calculator. Kind 1: leaves the exam
 * (after the log-out question). Kind 2: bookmarks the question. Kind 3: the AI tutor on the
 * question. Kind 4: shows the question's reference to quote when reporting an error.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final QuestionScreen screen;
    public final int kind;

    public ToolbarClickListener(QuestionScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QuestionHost host = screen.host;
        FragmentActivity activity = host.getActivity();
        switch (kind) {
            case 0: {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppUiHelper.showMessage(activity, "No calculator app was found on this device.", "Calculator");
                }
                return;
            }
            case 1:
                screen.showLogoutDialog();
                return;
            case 2:
                host.bookmarkQuestion(host.getSession().getCurrentSection().getCurrentQuestion());
                return;
            case 3:
                host.openTutor(host.getSession());
                return;
            default: {
                ExamQuestion question = host.getSession().getCurrentSection().getCurrentQuestion();
                AppUiHelper.showMessage(activity, "Subject: " + question.subject + "\nYear: " + question.season
                        + "\nQuestion: " + question.number + "\nID: " + question.id, "Report Error");
            }
        }
    }
}
