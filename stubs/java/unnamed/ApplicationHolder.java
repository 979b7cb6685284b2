// Stand-in for a library holder of the application context: only the members the app reads.
package unnamed;

import android.content.Context;

public final class ApplicationHolder {
    public final Context context;

    public ApplicationHolder(Context context) {
        this.context = context;
    }
}
