// Stand-in for the telemetry logging options: the API name the client logs for.
package unnamed;

public final class TelemetryLoggingOptions {
    public final String a;

    public TelemetryLoggingOptions(String api) {
        this.a = api;
    }
}
