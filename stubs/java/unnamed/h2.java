// Stand-in for Play Core's split-install context holder: the (application) context and whether it is a test context.
package unnamed;

import android.content.Context;

public class h2 {
    public final Context context;
    public final boolean test;

    public h2(Context context, boolean test) {
        this.context = context;
        this.test = test;
    }
}
