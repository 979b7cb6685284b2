package unnamed;

import android.content.Context;

import com.gallatec.qualera.AppController;

import java.io.File;

/** Files the screens hand on to other views and apps. */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    /** The app's temporary file or folder of that name, in its cache folder. */
    public static File resolveFile(String name) {
        return new File(AppController.getAppContext().getCacheDir(), name);
    }

    /** Opens the link in the app that views it, from any context. */
    public static void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }
}
