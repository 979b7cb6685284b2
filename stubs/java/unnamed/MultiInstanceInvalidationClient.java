// Stand-in for Room's multi-instance invalidation client: its id, the bound service and whether it is closed.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiInstanceInvalidationClient {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public IRemoteInterface service;
    public int clientId;
}
