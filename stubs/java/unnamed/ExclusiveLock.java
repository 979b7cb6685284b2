// Stand-in for Room's ExclusiveLock: one in-process lock per database path.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ExclusiveLock {
    private static final HashMap<String, ReentrantLock> LOCKS = new HashMap<>();

    public final ReentrantLock lock;
    // The cross-process file lock is not rebuilt: one process opens the database here.
    public final PayloadBuilder fileLock = null;

    public ExclusiveLock(String path, boolean useFileLock) {
        synchronized (LOCKS) {
            ReentrantLock existing = LOCKS.get(path);
            if (existing == null) {
                existing = new ReentrantLock();
                LOCKS.put(path, existing);
            }
            this.lock = existing;
        }
    }
}
