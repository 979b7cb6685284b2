// Stand-in for something a mobstore write can serialise: only the members the app calls.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Writable {
    void writeTo(OutputStream stream) throws IOException;
}
