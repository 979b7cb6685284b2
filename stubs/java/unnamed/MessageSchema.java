// Stand-in for protobuf's Schema: only the members the app calls.
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(LiteMessage message, Object writer) throws IOException;
}
