// Stand-in for a library client built from a context client and a configuration.
package unnamed;

public final class ConfiguredClient {
    public final ContextClient client;
    public final ClientConfig config;

    public ConfiguredClient(ContextClient client, ClientConfig config) {
        this.client = client;
        this.config = config;
    }
}
