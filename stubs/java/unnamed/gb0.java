// Stand-in for Firebase encoders' EncodingException.
package unnamed;

public final class gb0 extends RuntimeException {
    public gb0(String message) {
        super(message);
    }
}
