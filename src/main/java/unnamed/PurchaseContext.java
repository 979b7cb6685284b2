package unnamed;

/** A purchase being started: the activity it runs from, the billing client, the account and the listener to tell. */
public final class PurchaseContext {
    public Object activity;
    public Object client;
    public Object accountId;
    public Object listener;
}
