// Stand-in for media3's Format: built from a builder; t is the subsample offset.
package unnamed;

public class fj0 {
    public final String m;
    public final String n;
    public final long t;
    public final int u;
    public final int v;

    public fj0(ej0 builder) {
        this.m = builder.m;
        this.n = builder.n;
        this.t = builder.s;
        this.u = builder.u;
        this.v = builder.v;
    }

    /** A builder holding this format's values. */
    public ej0 a() {
        ej0 builder = new ej0();
        builder.m = m;
        builder.n = n;
        builder.s = t;
        builder.u = u;
        builder.v = v;
        return builder;
    }
}
