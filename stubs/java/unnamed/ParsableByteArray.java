// Stand-in for media3's ParsableByteArray: a byte array with a read position and a limit.
package unnamed;

public class ParsableByteArray {
    public byte[] a;
    public int b;
    public int c;

    public ParsableByteArray() {
        this.a = new byte[0];
    }

    public ParsableByteArray(int size) {
        this.a = new byte[size];
        this.c = size;
    }

    /** Bytes left to read. */
    public int a() {
        return c - b;
    }

    /** Resets to limit bytes from the start, growing the array when needed. */
    public void K(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public void N(int position) {
        b = position;
    }

    /** Reads four bytes as an unsigned big-endian int. */
    public long C() {
        long value = ((a[b] & 0xFFL) << 24) | ((a[b + 1] & 0xFFL) << 16) | ((a[b + 2] & 0xFFL) << 8) | (a[b + 3] & 0xFFL);
        b += 4;
        return value;
    }
}
