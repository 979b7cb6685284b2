package unnamed;

import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.ProfileActivity;
import com.gallatec.qualera.StartActivity;

/**
 * The home screen's user buttons: 0 opens the AI tutor with no question, 1 (edit in the drawer
 * header) and 2 (the header photo) open the profile.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int kind;

    public ProfileClickListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NumberFormatter.startTutor(activity, "", "Home", "");
            return;
        }
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }
}
