package unnamed;

/**
 * Two uses share this class. As a shape edge it is the plain straight edge. As a request helper it
 * sends a purchase to the server for processing.
 */
public class ServiceHelper {

    /**
     * Posts google_process_billing; the server's reply goes to the listener.
     */
    public void verifyPurchase(String productId, String purchaseToken, boolean consumed, BillingListener listener) {
        new ApiRequester().processBilling(productId, purchaseToken, consumed, listener);
    }
}
