// Stand-in for kotlinx's SemaphoreSegment: a segment with its id, the previous segment and its pointer count.
package unnamed;

public class ax1 {
    public final long id;
    public ax1 prev;
    public int pointers;

    public ax1(long id, ax1 prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
