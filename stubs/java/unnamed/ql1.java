// Stand-in for Firebase encoders' encoding context: the stream with the encoders by type.
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;

public final class ql1 {
    public final OutputStream a;
    public final HashMap b;
    public final HashMap c;
    public final id1 d;

    public ql1(OutputStream stream, HashMap objectEncoders, HashMap valueEncoders, id1 fallback) {
        this.a = stream;
        this.b = objectEncoders;
        this.c = valueEncoders;
        this.d = fallback;
    }
}
