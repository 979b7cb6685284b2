// Stand-in for Remote Config's generated fetch response (protobuf-lite): holds one config message.
package unnamed;

public final class ConfigResponse {
    public ConfigMessage config;

    public static RecordBuilder newBuilder() {
        return new RecordBuilder(new ConfigResponse());
    }

    public void setConfig(ConfigMessage config) { this.config = config; }
}
