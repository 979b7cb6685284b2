// Stand-in for media3's SubtitleDecoder: only the members the app calls.
package unnamed;

public interface Decoder {
    void setOutputStartTimeUs(long timeUs);
}
