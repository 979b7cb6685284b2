// Stand-in for media3's long array queue: head b, tail c, size d, mask e over the ring f.
package unnamed;

import java.util.NoSuchElementException;

public final class LongArrayQueue {
    public int b;
    public int c;
    public int d;
    public int e;
    public Object f;

    public LongArrayQueue(int unused) {
    }

    // Removes and returns the head value.
    public long i() {
        if (d == 0) {
            throw new NoSuchElementException();
        }
        long value = ((long[]) f)[b];
        b = (b + 1) & e;
        d--;
        return value;
    }
}
