// Stand-in for a Play Billing connection request: only the members the app implements.
package unnamed;

public interface BillingConnector {
    void startConnection();
}
