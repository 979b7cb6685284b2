// Stand-in for media3's ParserException: only the factory the app calls.
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed-container failure with the given cause and message. */
    public static ParserException a(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
