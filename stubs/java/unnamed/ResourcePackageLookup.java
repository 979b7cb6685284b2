// Stand-in for Firebase's lookup of the package that holds the app's string resources.
package unnamed;

import android.content.Context;

public final class ResourcePackageLookup {

    private ResourcePackageLookup() {
    }

    /** The package whose resources hold google_app_id: the app's own. */
    public static String n0(Context context) {
        return context.getPackageName();
    }
}
