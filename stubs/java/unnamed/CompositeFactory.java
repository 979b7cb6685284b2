// Stand-in for protobuf-lite's CompositeMessageInfoFactory: asks each factory in turn.
package unnamed;

public final class CompositeFactory implements EntryFactory {
    public final EntryFactory[] factories;
    public final int kind;

    /**
     * kind is only stored and never read; protobuf's CompositeMessageInfoFactory takes only the
     * factories.
     */
    public CompositeFactory(EntryFactory[] factories, int kind) {
        this.factories = factories;
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageClass) {
        for (EntryFactory factory : factories) {
            if (factory.isSupported(messageClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class messageClass) {
        for (EntryFactory factory : factories) {
            if (factory.isSupported(messageClass)) {
                return factory.messageInfoFor(messageClass);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageClass.getName());
    }
}
