// Stand-in for the transport uploader (not rebuilt): holds its context, backend and clock.
package unnamed;

import android.content.Context;

public final class TransportUploader {
    public final Context a;
    public final TransportBackend b;
    public final TransportClock c;
    public final int kind;

    public TransportUploader(Context context, TransportBackend backend, TransportClock clock, int kind, boolean unused) {
        this.a = context;
        this.b = backend;
        this.c = clock;
        this.kind = kind;
    }
}
