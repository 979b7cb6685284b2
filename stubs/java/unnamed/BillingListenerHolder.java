// Stand-in for a billing helper's request that carries its listener: only the members the app reads.
package unnamed;

public class BillingListenerHolder {
    public Object listener;
}
