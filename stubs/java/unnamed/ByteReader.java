// Stand-in for media3's ParsableByteArray: a byte array read big-endian from a position up to a limit.
package unnamed;

public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int length) {
        if (data.length < length) {
            data = new byte[length];
        }
        setData(data, length);
    }

    public void setData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Unlike media3, which throws IllegalArgumentException for a position outside 0 to limit, this
     * stub accepts any value.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * media3 checks the new position the same way, but here skipping past limit goes unnoticed.
     */
    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    // The script-data reader's names for the same reads.
    public int readByte() {
        return readUnsignedByte();
    }

    public int readLength() {
        return readUnsignedShort();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void skip(int count) {
        skipBytes(count);
    }
}
