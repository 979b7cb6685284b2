package unnamed;

/**
 * Something a cancel button or a dismissed dialog stops.
 */
public interface CancelHandler {
    void cancel();
}
