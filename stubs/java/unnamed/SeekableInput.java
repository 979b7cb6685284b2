// Stand-in for media3's ExtractorInput: only the members the app calls.
package unnamed;

public interface SeekableInput {
    long getPosition();

    long position();

    long getLength();

    int read(byte[] buffer, int offset, int length);

    void readFully(byte[] buffer, int offset, int length);

    void resetPeekPosition();

    void skip(int length);
}
