// Stand-in for Firebase messaging's RPC fallback: a failed service call is passed on as it is.
package unnamed;

import android.os.Bundle;

public final class RpcFallback implements TaskContinuation {
    private final RpcClient client;
    private final int kind;
    private final Bundle bundle;

    public RpcFallback(RpcClient client, int kind, Bundle bundle) {
        this.client = client;
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        if (task.getException() != null) {
            throw task.getException();
        }
        PendingTask done = new PendingTask();
        done.setResult(task.getResult());
        return done;
    }
}
