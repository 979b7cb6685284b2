// Stand-in for media3's start-code reading helper: only the member the app calls.
package unnamed;

public final class StartCodes {

    // Four bytes at offset, big-endian; does not move any reader.
    public static int readInt32(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
