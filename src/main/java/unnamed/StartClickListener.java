/*
 * Opens one of the home screen's header actions, chosen by kind: a tap either starts a screen with
 * an explicit Intent or shows the contact sheet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.NotificationActivity;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.StartActivity;

/** The home screen's buttons: 0 the bell (notifications), 1 help (contact sheet), 2 activate. */
public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int kind;

    public StartClickListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                return;
            case 1:
                // The contact sheet is shown over the home activity, with no screen started.
                DialogFactory.showContactSheet(activity, true);
                return;
            // Every kind other than 0 and 1 lands here, so any unexpected kind also opens the
            // activation screen.
            default:
                activity.startActivity(new Intent(activity, ProActActivity.class));
                return;
        }
    }
}
