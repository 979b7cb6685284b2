// Stand-in for media3's SubtitleParser as a simple subtitle decoder calls it: only the members the app calls.
package unnamed;

public interface StreamDecoder {
    void reset();

    DecodeResult decodeFrame(byte[] data, int offset, int length) throws DecodeFailure;
}
