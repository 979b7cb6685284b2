// Stand-in for media3's BinarySearchSeeker.TimestampSeeker: only the members the app implements.
package unnamed;

public interface TimestampSearcher {
    SeekResult searchForward(InputSource input, long targetTimestamp);

    void flushBuffer();
}
