package unnamed;

/**
 * A billing user that reacts to the billing connection: ready, or failed or lost. Each of the two
 * calls has two names; onBillingReady reaches onConnected and reconnect reaches
 * onConnectionFailed.
 */
public interface PurchaseRefresher {
    default void onBillingReady() {
        onConnected();
    }

    default void reconnect() {
        onConnectionFailed();
    }

    void onConnected();

    void onConnectionFailed();
}
