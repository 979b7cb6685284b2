// Stand-in for kotlinx's buffered-channel constants under an obfuscated name: only the members the app calls.
package unnamed;

public final class vj {
    // cells per segment
    public static final long b = 32;
    // the channel is closed
    public static final g l = new g("CHANNEL_CLOSED");
    // the waiter was stored in the cell
    public static final g m = new g("SUSPEND");
    // nothing to receive and no waiter given
    public static final g n = new g("SUSPEND_NO_WAITER");
    // the cell failed; the next one is tried
    public static final g o = new g("FAILED");
    // no receive attempt made yet
    public static final g p = new g("NO_RECEIVE_RESULT");
}
