package unnamed;

/**
 * Called with the result of a finished step.
 */
public interface ResultCallback {

    void onResult(Object result);
}
