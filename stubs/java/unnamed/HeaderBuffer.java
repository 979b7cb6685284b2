// Stand-in for media3's ParsableByteArray: only the members the app calls.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeaderBuffer {
    public final byte[] bytes;
    public int limit;

    public HeaderBuffer(int size) {
        this.bytes = new byte[size];
        this.limit = size;
    }

    public int readSyncWord(int offset, ByteOrder order) {
        return ByteBuffer.wrap(bytes, offset, 2).order(order).getShort() & 0xFFFF;
    }

    /**
     * Unlike media3's setLimit, this stub does not check that the length is between 0 and the
     * array length.
     */
    public void setLength(int length) {
        this.limit = length;
    }
}
