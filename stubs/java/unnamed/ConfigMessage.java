// Stand-in for Remote Config's generated config message (protobuf-lite): only the fetch time is set.
package unnamed;

public final class ConfigMessage {
    public long fetchTime;

    public static RecordBuilder newBuilder() {
        return new RecordBuilder(new ConfigMessage());
    }

    public void setFetchTime(long fetchTime) { this.fetchTime = fetchTime; }
}
