// Stand-in for the builder of the Play Billing log record message.
package unnamed;

public final class LogRecordBuilder extends RecordBuilder {
    public LogRecordBuilder(LogRecord instance) {
        super(instance);
    }
}
