// Stand-in for kotlinx's buffered-channel constants: only the members the app calls.
package unnamed;

public final class BufferedChannelKt {
    // cells per segment
    public static final long b = 32;
    // the channel is closed
    public static final Symbol l = new Symbol("CHANNEL_CLOSED");
    // the waiter was stored in the cell
    public static final Symbol m = new Symbol("SUSPEND");
    // nothing to receive and no waiter given
    public static final Symbol n = new Symbol("SUSPEND_NO_WAITER");
    // the cell failed; the next one is tried
    public static final Symbol o = new Symbol("FAILED");
    // no receive attempt made yet
    public static final Symbol p = new Symbol("NO_RECEIVE_RESULT");
}
