// Stand-in for the builder of the Play Billing log event info message.
package unnamed;

public final class EventInfoBuilder extends RecordBuilder {
    public EventInfoBuilder(EventInfo instance) {
        super(instance);
    }
}
