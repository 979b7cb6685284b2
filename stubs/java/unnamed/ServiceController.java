// Stand-in for Play services measurement's service client (not rebuilt): only the members its connection calls.
package unnamed;

import java.util.concurrent.ExecutorService;

public abstract class ServiceController {
    public Object app;
    public ServiceBinder service;
    public ExecutorService executor;

    public abstract boolean isShutdown();

    public abstract void checkState();

    public abstract void onServiceBound();

    public abstract void onConnected();
}
