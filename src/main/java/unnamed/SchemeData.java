/*
 * Pairs a UUID with a byte array. A static flag is computed once at class load; it is true only
 * when Build.MANUFACTURER and Build.MODEL equal the literals in its initializer.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class SchemeData {
    public static final boolean isFireTv = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
    public final UUID uuid;
    public final byte[] data;

    public SchemeData(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }
}
