// Stand-in for protobuf-lite's MessageInfoFactory (the same role as LiteMessageInfoFactory): only the members the app calls.
package unnamed;

public interface MessageInfoSource extends LiteMessageInfoFactory {
    boolean isSupported(Class messageClass);

    RawMessageInfo messageInfoFor(Class messageClass);
}
