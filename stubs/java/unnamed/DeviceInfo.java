// Stand-in for media3 Util's device description used in debug output.
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String description =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
