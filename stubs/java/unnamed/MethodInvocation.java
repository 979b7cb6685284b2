// Stand-in for Play services' MethodInvocation telemetry record.
package unnamed;

/**
 * Unlike the Play services class, this stub is not parcelable; it only holds the nine values.
 */
public final class MethodInvocation {
    public final int a, b, c, h, i;
    public final long d, e;
    public final String f, g;

    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.a = methodKey;
        this.b = resultStatusCode;
        this.c = connectionResultStatusCode;
        this.d = startTimeMillis;
        this.e = endTimeMillis;
        this.f = callingModuleId;
        this.g = callingEntryPoint;
        this.h = serviceId;
        this.i = latencyMillis;
    }
}
