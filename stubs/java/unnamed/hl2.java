// Stand-in for the transport uploader (not rebuilt): holds its context, backend and clock.
package unnamed;

import android.content.Context;

public final class hl2 {
    public final Context a;
    public final ns1 b;
    public final be c;
    public final int kind;

    public hl2(Context context, ns1 backend, be clock, int kind, boolean unused) {
        this.a = context;
        this.b = backend;
        this.c = clock;
        this.kind = kind;
    }
}
