// Stand-in for Play services' content-provider lookup: the package that serves an authority, or null.
package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;

public final class ProviderLookup {
    public static String resolve(Context context, String authority) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        return info == null ? null : info.packageName;
    }
}
