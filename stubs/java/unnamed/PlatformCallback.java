// Stand-in for a platform back-callback helper (API 33): only the members the app calls.
package unnamed;

import android.view.View;

public class PlatformCallback {

    // Registering platform back callbacks is not rebuilt; the view keeps its own handling.
    public void update(CallbackOwner owner, View view, boolean visible) {
    }
}
