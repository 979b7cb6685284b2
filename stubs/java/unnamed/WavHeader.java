// Stand-in for media3's WavFormat (a WAV file's fmt chunk): only the members the app calls.
package unnamed;

public final class WavHeader {
    public final int sampleRate;
    public final int blockSize;

    public WavHeader(int sampleRate, int blockSize) {
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
    }
}
