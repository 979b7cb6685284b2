// Stand-in for media3's Format.Builder: m container MIME type, n sample MIME type, s subsample offset, u width, v height.
package unnamed;

public class Media3FormatBuilder {
    public String m;
    public String n;
    public long s = Long.MAX_VALUE;
    public int u = -1;
    public int v = -1;
}
