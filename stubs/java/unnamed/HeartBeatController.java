// Stand-in for Firebase's heartbeat controller: holds the provider of its storage.
package unnamed;

public class HeartBeatController implements HeartBeatSource {
    public final LazyProvider storageProvider;

    public HeartBeatController(LazyProvider storageProvider) {
        this.storageProvider = storageProvider;
    }
}
