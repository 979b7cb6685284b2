// Stand-in for the futures library's switch that turns off its shared cancellation outcomes.
package unnamed;

public final class FutureSupport {
    public static boolean disabled = false;
}
