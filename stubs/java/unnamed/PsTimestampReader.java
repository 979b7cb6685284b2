// Stand-in for media3's MPEG program stream duration reader: only the pack timestamp the app reads.
package unnamed;

public final class PsTimestampReader {

    /**
     * Reads the system clock reference of a pack header whose start code was just skipped, in 90
     * kHz units. The reader's position is left where it was. Too few bytes or wrong marker bits
     * give -9223372036854775807L (no timestamp).
     */
    public static long read(ByteReader reader) {
        if (reader.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] data = reader.data;
        int at = reader.position;
        int b0 = data[at] & 0xFF;
        int b1 = data[at + 1] & 0xFF;
        int b2 = data[at + 2] & 0xFF;
        int b3 = data[at + 3] & 0xFF;
        int b4 = data[at + 4] & 0xFF;
        int b5 = data[at + 5] & 0xFF;
        int b8 = data[at + 8] & 0xFF;
        // '01' prefix and the marker bits between the clock fields and after the mux rate.
        if ((b0 & 0xC4) != 0x44 || (b2 & 0x04) != 0x04 || (b4 & 0x04) != 0x04
                || (b5 & 0x01) != 0x01 || (b8 & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return ((long) ((b0 & 0x38) >> 3) << 30)
                | ((long) (b0 & 0x03) << 28)
                | ((long) b1 << 20)
                | ((long) ((b2 & 0xF8) >> 3) << 15)
                | ((long) (b2 & 0x03) << 13)
                | ((long) b3 << 5)
                | ((b4 & 0xF8) >> 3);
    }
}
