// Stand-in for Volley's Response: the parsed result or the error.
package unnamed;

public class NetworkResponse {
    public Object result;
    public Exception error;
}
