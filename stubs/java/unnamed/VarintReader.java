// Stand-in for media3's Matroska VarintReader: reads EBML variable-length integers.
package unnamed;

public final class VarintReader {
    /** Byte length of the last varint read. */
    public int b;

    /**
     * Reads one varint. The length is given by the first set bit of the first byte; with
     * removeLengthMask that marker bit is cleared from the value. Returns -1 at the end of input
     * when allowed, and -2 when the length exceeds maximumAllowedLength.
     */
    public long e(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        int first = input.read();
        if (first == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new IllegalStateException("Unexpected end of input");
        }
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (1 << (7 - i))) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            return -2;
        }
        long value = removeLengthMask ? first & ~(1 << (8 - length)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (input.read() & 255);
        }
        this.b = length;
        return value;
    }
}
