// Stand-in for media3's DecoderException: only the members the app calls.
package unnamed;

public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
