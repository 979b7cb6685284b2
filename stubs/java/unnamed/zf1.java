// Stand-in for media3's ParserException: only the factory the app calls.
package unnamed;

import java.io.IOException;

public class zf1 extends IOException {
    public zf1(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed-container failure with the given cause and message. */
    public static zf1 a(Throwable cause, String message) {
        return new zf1(message, cause);
    }
}
