// Stand-in for a Play Billing holder of the billing client: only the members the app reads.
package unnamed;

public class Holder {
    public Object client;
}
