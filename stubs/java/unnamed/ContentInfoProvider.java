// Stand-in for androidx core's InputContentInfoCompat implementation: only the members the app implements.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoProvider {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void releasePermission();
}
