// Stand-in for the file storage library's counter that numbers temporary files.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TempFileIds {
    public static final AtomicLong COUNTER = new AtomicLong();
}
