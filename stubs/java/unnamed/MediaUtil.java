// Stand-in for media3's Util: only the members the app calls.
package unnamed;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtil {
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    // value * multiplier / divisor without overflow, rounded by roundingMode
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
