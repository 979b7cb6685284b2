// Stand-in for Play Billing's BillingResult: only the members the app calls.
package unnamed;

public class BillingResponse {
    public int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
