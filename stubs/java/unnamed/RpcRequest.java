// Stand-in for Play services' messenger request: its id, type, data and reply flag.
package unnamed;

import android.os.Bundle;

public final class RpcRequest {
    public final int id;
    public final int type;
    public final Bundle data;
    public final int flags;

    public RpcRequest(int id, int type, Bundle data, int flags) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.flags = flags;
    }
}
