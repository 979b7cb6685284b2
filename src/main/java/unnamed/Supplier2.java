package unnamed;

/**
 * Callback that receives one result object and returns nothing.
 */
public interface Supplier2 {
    void onResult(Object data);
}
