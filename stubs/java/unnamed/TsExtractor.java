// Stand-in for a media3 extractor built with flags, a mode, a timestamp adjuster and a payload reader factory.
package unnamed;

public final class TsExtractor implements Extractor {
    public final int mode;
    public final Media3Constants reader;
    public final TimestampAdjuster adjuster;
    public final DefaultTsPayloadReaderFactory factory;

    public TsExtractor(int mode, Media3Constants reader, TimestampAdjuster adjuster, DefaultTsPayloadReaderFactory factory) {
        this.mode = mode;
        this.reader = reader;
        this.adjuster = adjuster;
        this.factory = factory;
    }
}
