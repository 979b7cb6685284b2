package unnamed;

/**
 * An online payment in progress: the coupon applied, the portal address the server returned, and
 * the notice shown before the browser opens.
 */
public final class PaymentSession {
    public Object couponCode;
    public String paymentUrl;
    public Object notice;

    public PaymentSession(String couponCode) {
        this.couponCode = couponCode;
    }
}
