// Stand-in for a library's sink wrapper: an event sink paired with the listener it reports to.
package unnamed;

public final class SinkWrapper implements SinkHandle {
    public EventSink sink;
    public SubscriptionListener listener;
}
