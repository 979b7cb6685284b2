// Stand-in for protobuf-lite's failures when a message class has no message info.
package unnamed;

public final class LogUtil {

    private LogUtil() {
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
