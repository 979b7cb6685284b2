// Stand-in for Firebase encoders' EncodingException.
package unnamed;

public final class ValueEncodingException extends RuntimeException {
    public ValueEncodingException(String message) {
        super(message);
    }
}
