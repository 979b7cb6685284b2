// Stand-in for a library client bound to a context: only the members the app calls.
package unnamed;

import android.content.Context;

public final class ContextClient {
    public final Context context;
    public final ClientConfig config;

    public ContextClient(Context context, ClientConfig config) {
        this.context = context;
        this.config = config;
    }
}
