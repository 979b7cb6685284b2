package unnamed;

import android.util.Log;

/**
 * Two roles. As an instance: the exam page's scoring profile; settings is the mark every result
 * is scaled to before it is shown and saved. As the shared logger: WorkManager's Logger, writing
 * tagged lines to the Android log.
 */
public class ProfileState {
    private static final int MAX_TAG_LENGTH = 23;
    private static ProfileState sharedLogger;

    public int settings = 100;

    /** The work library's prefix on its tags, cut to the length Android allows. */
    public static String tagOf(String name) {
        String tag = "WM-" + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static synchronized ProfileState logger() {
        if (sharedLogger == null) {
            sharedLogger = new ProfileState();
        }
        return sharedLogger;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
