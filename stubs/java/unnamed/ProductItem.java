// Stand-in for Play Billing's QueryProductDetailsParams.Product: only the members the app calls.
package unnamed;

public final class ProductItem {
    public final String productId;
    public final String productType = "inapp";

    public ProductItem(BillingParams params) {
        this.productId = params.value;
    }
}
