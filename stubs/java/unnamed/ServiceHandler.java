// Stand-in for Firebase's DefaultHeartBeatController as its component factory builds it: the heartbeat controller with its in-memory storage.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceHandler extends HeartBeatController {
    public final Context context;
    public final AppInstance.Options options;
    public final Object consumers;
    public final Object userAgentProvider;
    public final Executor backgroundExecutor;

    public ServiceHandler(Context context, AppInstance.Options options, Object consumers, Object userAgentProvider, Executor backgroundExecutor) {
        super(storageProvider());
        this.context = context;
        this.options = options;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * The heartbeats are kept in memory, unlike Firebase, which keeps them in storage built from
     * the app context.
     */
    private static LazyProvider storageProvider() {
        LazyProvider provider = new LazyProvider();
        provider.value = new HeartBeatStorage();
        return provider;
    }
}
