// Stand-in for Play Core's asset-pack I/O exception: a message-only IOException.
package unnamed;

import java.io.IOException;

public class ArchiveException extends IOException {
    public ArchiveException(String message) {
        super(message);
    }
}
