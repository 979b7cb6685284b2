package unnamed;

/**
 * Receives the result of a database task, on the main thread.
 */
public interface ResultListener extends ValueCallback {
}
