package unnamed;

/**
 * The app's billing helper: holds the billing client it queries and consumes through.
 */
public class BillingManager {
    public BillingClientProxy client;
}
