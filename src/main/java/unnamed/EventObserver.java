package unnamed;

import androidx.lifecycle.Observer;

import com.gallatec.qualera.StartActivity;

/** Kind 29 shows the home screen's current event title under the toolbar title. */
public final class EventObserver implements Observer<String> {
    public final StartActivity activity;
    public final int kind;

    public EventObserver(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String title) {
        activity.toolbar.setSubtitle(title);
    }
}
