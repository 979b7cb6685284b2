// Stand-in for a flatbuffers Table of emoji metadata: only the members the app calls.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    // The offset of a field from the table's vtable, or 0 when the field is absent.
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
