// Stand-in for media3's SeekMap: only the members the app calls.
package unnamed;

public interface SeekMapping {
    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}
