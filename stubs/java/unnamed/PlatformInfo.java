// Stand-in for media3's device summary used in debug text: device, model, maker and API level.
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final String deviceInfo =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
