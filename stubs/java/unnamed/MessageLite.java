// Stand-in for protobuf-lite's MessageLite: only the members the app calls.
package unnamed;

import java.io.IOException;

public interface MessageLite {
    /** The size in bytes the message writes; the schema argument may be null. */
    int getSerializedSize(Object schema);

    void writeTo(CodedOutput output) throws IOException;
}
