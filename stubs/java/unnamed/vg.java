// Stand-in for Play Billing's ProductDetailsParams: the product to buy and its offer token.
package unnamed;

public class vg {
    public final mk1 a;
    public final String offerToken;

    public vg(PayloadBuilder builder) {
        this.a = (mk1) builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
