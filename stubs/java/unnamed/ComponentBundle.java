// Stand-in for Firebase transport's assembled runtime: holds the components it is built from.
package unnamed;

public final class ComponentBundle {
    public final ClientComponent client;
    public final CachedProvider source;
    public final ConfigComponent config;
    public final CachedProvider other;
    public final StoreComponent store;
    public final SchedulerComponent scheduler;

    public ComponentBundle(ClientComponent client, CachedProvider source, ConfigComponent config, CachedProvider other, StoreComponent store, SchedulerComponent scheduler) {
        this.client = client;
        this.source = source;
        this.config = config;
        this.other = other;
        this.store = store;
        this.scheduler = scheduler;
    }
}
