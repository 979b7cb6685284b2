// Stand-in for media3's SubtitleDecoderException: only the members the app calls.
package unnamed;

public class DecodeFailure extends DecoderException {
    public DecodeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
