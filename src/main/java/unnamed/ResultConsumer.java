/*
 * Callback contract for receiving a single result object through onResult.
 */
package unnamed;

public interface ResultConsumer {
    void onResult(Object data);
}
