// Stand-in for media3's ParsableNalUnitBitArray: the buffer with its offset and limit.
package unnamed;

public final class BitReader {
    public byte[] data;
    public int offset;
    public int limit;

    public BitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
