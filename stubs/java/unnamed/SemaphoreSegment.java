// Stand-in for kotlinx's SemaphoreSegment: a segment with its id, the previous segment and its pointer count.
package unnamed;

public class SemaphoreSegment {
    public final long id;
    public SemaphoreSegment prev;
    public int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
