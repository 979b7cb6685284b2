// Stand-in for Play services' ApiException: a failed call with its status code.
package unnamed;

public class ApiStatusException extends RuntimeException {
    public final int statusCode;

    public ApiStatusException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
