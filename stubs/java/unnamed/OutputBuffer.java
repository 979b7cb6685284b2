// Stand-in for media3's SubtitleOutputBuffer of a simple subtitle decoder: only the members the app calls.
package unnamed;

public final class OutputBuffer extends OutputBase {
    public final SimpleDecoder owner;
    public DecodeResult result;
    public long durationUs;

    public OutputBuffer(SimpleDecoder owner) {
        this.owner = owner;
    }
}
