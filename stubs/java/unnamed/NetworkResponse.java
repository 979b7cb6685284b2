// Stand-in for Volley's Response: the parsed result or the error.
package unnamed;

public class NetworkResponse {
    public final Object result;
    public final Exception error;

    public NetworkResponse(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
