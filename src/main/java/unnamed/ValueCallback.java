package unnamed;

/**
 * Receives one value when a background step finishes.
 */
public interface ValueCallback {

    void accept(Object value);
}
