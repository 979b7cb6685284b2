// Stand-in for a Firebase measurement upload batch: a its id.
package unnamed;

public final class vg3 {
    public final long a;

    public vg3(long batchId) {
        this.a = batchId;
    }
}
