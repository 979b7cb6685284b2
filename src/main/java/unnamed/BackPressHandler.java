package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.gallatec.qualera.StartActivity;

/**
 * Back press handling. Kind 4 (home screen) closes the open drawer first and leaves the app
 * otherwise. The lecture kind hands each back press to the lecture's callback.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final BaseActivity activity;
    public final int kind;
    public final TagAdapter tagAdapter;
    public final Runnable callback;

    public BackPressHandler(BaseActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
        this.tagAdapter = null;
        this.callback = null;
    }

    public BackPressHandler(BaseActivity activity, TagAdapter tagAdapter, Runnable callback) {
        super(true);
        this.activity = activity;
        this.kind = 0;
        this.tagAdapter = tagAdapter;
        this.callback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 4) {
            StartActivity start = (StartActivity) activity;
            if (start.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                start.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                start.finish();
            }
            return;
        }
        callback.run();
    }
}
