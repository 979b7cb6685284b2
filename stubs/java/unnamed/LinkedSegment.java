// Stand-in for kotlinx's Segment: a node of a segment list with its id; only the members findSegment calls.
package unnamed;

public abstract class LinkedSegment extends SegmentNode {
    public final long id;

    public LinkedSegment(long id) {
        this.id = id;
    }

    public abstract boolean isRemoved();

    public abstract void remove();
}
