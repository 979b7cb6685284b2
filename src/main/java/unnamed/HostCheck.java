package unnamed;

import android.content.Context;

/** The check of a fragment's host activity. */
public final class HostCheck {

    private HostCheck() {
    }

    /** A fragment was attached to an activity it does not work with. */
    public static void onWrongHost(Context context) {
        throw new ClassCastException(context + " is not the activity this fragment belongs to");
    }
}
