package unnamed;

import android.app.Activity;

/**
 * What a background analysis works on: its screen and the subject chosen when it was started.
 */
public class TaskContext {
    public final Activity activity;
    public final String subject;

    public TaskContext(Activity activity, String subject) {
        this.activity = activity;
        this.subject = subject;
    }
}
