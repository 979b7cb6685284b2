// Stand-in for media3's Format: built from a builder; t is the subsample offset.
package unnamed;

public class Media3Format {
    public final String m;
    public final String n;
    public final long t;
    public final int u;
    public final int v;

    public Media3Format(Media3FormatBuilder builder) {
        this.m = builder.m;
        this.n = builder.n;
        this.t = builder.s;
        this.u = builder.u;
        this.v = builder.v;
    }

    /** A builder holding this format's values. */
    public Media3FormatBuilder a() {
        Media3FormatBuilder builder = new Media3FormatBuilder();
        builder.m = m;
        builder.n = n;
        builder.s = t;
        builder.u = u;
        builder.v = v;
        return builder;
    }
}
