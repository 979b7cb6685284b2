// Stand-in for Firebase encoders' ObjectEncoder.
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void a(Object value, EncoderContext context) throws IOException;
}
