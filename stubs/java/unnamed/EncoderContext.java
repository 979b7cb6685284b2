// Stand-in for Firebase encoders' encoding context: the stream with the encoders by type.
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;

public final class EncoderContext {
    public final OutputStream a;
    public final HashMap b;
    public final HashMap c;
    public final FallbackEncoder d;

    public EncoderContext(OutputStream stream, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallback) {
        this.a = stream;
        this.b = objectEncoders;
        this.c = valueEncoders;
        this.d = fallback;
    }
}
