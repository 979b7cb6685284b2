// Stand-in for the builder of the Play Billing log event message.
package unnamed;

public final class LogEventBuilder extends RecordBuilder {
    public LogEventBuilder(LogEvent instance) {
        super(instance);
    }
}
