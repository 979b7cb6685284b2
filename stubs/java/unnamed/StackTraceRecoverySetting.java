// Stand-in for a kotlinx debug setting (stack-trace recovery, off): only the members the app calls.
package unnamed;

public final class StackTraceRecoverySetting {
    public static final int a = 0;
}
