// Stand-in for media3's ExtractorInput: only the members the app calls.
package unnamed;

public interface ExtractorInput {
    /** Skips the given number of bytes. */
    void k(int length);

    void readFully(byte[] target, int offset, int length);

    /** Reads one byte, or returns -1 at the end of the input. */
    int read();
}
