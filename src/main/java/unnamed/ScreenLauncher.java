package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens one screen when its button is pressed: ViewClickDispatcher type 0 calls launch().
 */
public final class ScreenLauncher {
    public final Context context;
    public final Class screen;

    public ScreenLauncher(Context context, Class screen) {
        this.context = context;
        this.screen = screen;
    }

    public void launch() {
        context.startActivity(new Intent(context, screen));
    }
}
