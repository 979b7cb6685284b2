// Stand-in for Play Billing's product and consume parameters: one value (a product id or a purchase token).
package unnamed;

public final class BillingParams {
    public String value;
}
