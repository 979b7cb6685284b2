// Stand-in for protobuf-lite's builder of TimedCountMessage: a builder over the message.
package unnamed;

public final class TimedCountBuilder extends RecordBuilder {
    public TimedCountBuilder(Object instance) {
        super(instance);
    }
}
