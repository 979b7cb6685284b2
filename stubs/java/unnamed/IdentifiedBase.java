// Stand-in for media3's decoder input buffer: the sample data and its time, grown on demand.
package unnamed;

import java.nio.ByteBuffer;

public class IdentifiedBase {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;

    public IdentifiedBase(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    // Makes room for length more bytes after the current position, keeping what was written.
    public void ensureCapacity(int length) {
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = ByteBuffer.allocate(length);
            return;
        }
        int required = current.position() + length;
        if (current.capacity() >= required) {
            return;
        }
        ByteBuffer grown = ByteBuffer.allocate(required);
        grown.order(current.order());
        current.flip();
        grown.put(current);
        this.data = grown;
    }
}
