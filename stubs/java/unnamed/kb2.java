// Stand-in for a media3 extractor built with flags, a mode, a timestamp adjuster and a payload reader factory.
package unnamed;

public final class kb2 implements re0 {
    public final int mode;
    public final i40 reader;
    public final w82 adjuster;
    public final c50 factory;

    public kb2(int mode, i40 reader, w82 adjuster, c50 factory) {
        this.mode = mode;
        this.reader = reader;
        this.adjuster = adjuster;
        this.factory = factory;
    }
}
