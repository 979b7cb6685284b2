// Stand-in for java.io.FilterOutputStream under a new name: hands on to the real class.
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class ForwardingOutputStream extends FilterOutputStream {
    public ForwardingOutputStream(OutputStream out) {
        super(out);
    }
}
