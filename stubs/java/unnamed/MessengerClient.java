// Stand-in for Play services' messenger client: not rebuilt; there is no service to bind, so requests fail.
package unnamed;

import android.content.Context;

import java.io.IOException;

public class MessengerClient {
    private static MessengerClient instance;

    public int nextId;

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public PendingTask send(RpcRequest request) {
        PendingTask task = new PendingTask();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
