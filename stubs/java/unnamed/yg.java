// Stand-in for Play Billing's BillingResult: the response code (0 is OK) and its debug message.
package unnamed;

public class yg {
    public final int a;
    public final String c;

    public yg(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.c = debugMessage;
    }
}
