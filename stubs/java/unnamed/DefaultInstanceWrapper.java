// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as FlagsMessage creates it: a builder over the default instance.
package unnamed;

public final class DefaultInstanceWrapper extends MessageBuilderBase {
    public DefaultInstanceWrapper(Object instance) {
        super(instance);
    }
}
