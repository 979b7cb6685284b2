// Stand-in for protobuf's CodedOutputStream with its writer: only the members the app calls.
package unnamed;

import java.io.ByteArrayOutputStream;

public class ProtoOutputStream {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object writer;

    /** Writes the varint tag (field number << 3 | wire type). */
    public void writeTag(int fieldNumber, int wireType) {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
