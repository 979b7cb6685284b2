// Stand-in for Play Core's archive data source: a source that can be closed.
package unnamed;

import java.io.Closeable;

public abstract class ArchiveSource implements Closeable {
    @Override
    public abstract void close();
}
