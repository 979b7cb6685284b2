// Stand-in for media3's DecoderOutputBuffer: only the members the app calls.
package unnamed;

public abstract class OutputBase {
    public long timeUs;
    public boolean skipped;
}
