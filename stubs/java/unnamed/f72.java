// Stand-in for the telemetry logging options: the API name the client logs for.
package unnamed;

public final class f72 {
    public final String a;

    public f72(String api) {
        this.a = api;
    }
}
