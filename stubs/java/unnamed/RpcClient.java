// Stand-in for Firebase messaging's Play services RPC: not rebuilt; the service is missing.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class RpcClient {
    public final Context context;
    public final GmsVersionInfo versionInfo = new GmsVersionInfo();

    public RpcClient(Context context) {
        this.context = context;
    }

    public PendingTask sendViaService(Bundle bundle) {
        PendingTask task = new PendingTask();
        task.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return task;
    }
}
