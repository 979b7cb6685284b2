// Stand-in for Play Core's split-install context holder: the (application) context and whether it is a test context.
package unnamed;

import android.content.Context;

public class SplitInstallContext {
    public final Context context;
    public final boolean test;

    public SplitInstallContext(Context context, boolean test) {
        this.context = context;
        this.test = test;
    }
}
