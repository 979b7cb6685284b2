// Stand-in for a library response's base: a status code and a message.
package unnamed;

public abstract class BaseResponse {
    public final int status;
    public final String message;

    public BaseResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
