// Stand-in for a mobstore write failure.
package unnamed;

import java.io.IOException;

public final class WriteException extends IOException {
    public WriteException(String message) {
        super(message);
    }
}
