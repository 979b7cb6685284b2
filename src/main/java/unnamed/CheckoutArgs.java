package unnamed;

/**
 * An online checkout: the payment page to open and the coupon it is paid with.
 */
public class CheckoutArgs {
    public Object url;
    public Object coupon;

    public CheckoutArgs(String url, String coupon) {
        this.url = url;
        this.coupon = coupon;
    }
}
