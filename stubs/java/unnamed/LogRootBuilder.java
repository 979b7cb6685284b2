// Stand-in for the builder of the Play Billing log root message.
package unnamed;

public final class LogRootBuilder extends RecordBuilder {
    public LogRootBuilder(LogRoot instance) {
        super(instance);
    }

    public LogRootBuilder withRecord(LogRecord record) {
        ((LogRoot) instance).record = record;
        return this;
    }
}
