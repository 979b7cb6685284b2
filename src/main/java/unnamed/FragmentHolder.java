package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.QuestionSearchActivity;
import com.gallatec.qualera.SchoolAdviserActivity;
import com.gallatec.qualera.StartActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.UserTable;

/**
 * A click handler that acts for the screen in fragment, picked by kind: 0 starts the purchase
 * of ProActActivity, 2 runs the search of QuestionSearchActivity, 3 looks for courses matching a
 * RecommendChoiceFragment's choices (ModuleAdapter variant 14: the search off the main thread, the
 * result on it), 5 saves the profile entered on the registration screen and goes on to the start
 * screen, 7 goes back on SchoolAdviserActivity, 8 selects the tapped day of StudyPlanActivity's
 * calendar.
 * The school adviser dialogs read the same screen under the name adviser.
 */
public final class FragmentHolder implements View.OnClickListener {
    public final Object fragment;
    public final Object adviser;
    public final int kind;

    public FragmentHolder(Object fragment, int kind) {
        this.fragment = fragment;
        this.adviser = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Starts Google Play billing as the pay-options tab's button does: purchases are
                // checked first, and with none the cancel callback asks the server to start billing.
                BillingController controller = ((ProActActivity) fragment).purchaseController;
                controller.scheduleRefresh(true, false);
                BillingConnection connection = (BillingConnection) controller.billingClient;
                connection.e(new TaggedHolder(connection, 4, controller.verifyButton, false));
                return;
            }
            case 2:
                QuestionSearchActivity.performSearch((QuestionSearchActivity) fragment);
                return;
            case 3: {
                final RecommendChoiceFragment choiceFragment = (RecommendChoiceFragment) fragment;
                choiceFragment.recommendButton.setEnabled(false);
                final ModuleAdapter search = new ModuleAdapter(this, 14);
                TaskRunner.execute(() -> {
                    search.onFrameError();
                    return null;
                }, result -> search.onFrameEnd());
                return;
            }
            case 5: {
                Activity activity = (Activity) fragment;
                UserTable user = UserTable.getInstance();
                // The fields store valid values as they are typed, so the stored profile decides.
                if (!user.isProfileComplete()) {
                    DialogFactory.showMessageDialog(activity, "Please provide your name, a valid email address and your country (and state, in Nigeria).", "Register");
                    return;
                }
                user.updated = true;
                UserTable.saveUser(user);
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
                return;
            }
            case 7:
                ((SchoolAdviserActivity) fragment).onBackPressed();
                return;
            default:
                ((StudyPlanActivity) fragment).selectDayView((QuestionNumberButton) view);
                return;
        }
    }
}
