// Stand-in for kotlinx's ChannelSegment: only the members the app calls.
package unnamed;

public final class ChannelSegment extends LinkedSegment {
    // the segment id
    public final long c;
    // the waiter stored in each cell
    public final Object[] waiters = new Object[(int) BufferedChannelKt.b];

    public ChannelSegment(long id) {
        super(id);
        this.c = id;
    }

    /** Drops the link to earlier segments; the stand-in keeps none. */
    public void a() {
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    @Override
    public void remove() {
    }
}
