package unnamed;

/**
 * A billing user that reacts to the billing connection: ready, lost (reconnect), and the
 * outcome of a connection attempt.
 */
public interface PurchaseRefresher {
    void onBillingReady();

    void reconnect();

    void onConnected();

    void onConnectionFailed();
}
