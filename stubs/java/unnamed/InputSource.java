// Stand-in for media3's ExtractorInput: only the members the app calls.
package unnamed;

public interface InputSource {
    long getPosition();

    long getLength();

    void readFully(byte[] target, int offset, int length);
}
