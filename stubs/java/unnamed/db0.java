// Stand-in for Firebase encoders' ObjectEncoder under an obfuscated name.
package unnamed;

import java.io.IOException;

public interface db0 {
    void a(Object value, ql1 context) throws IOException;
}
