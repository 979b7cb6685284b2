// Stand-in for protobuf-lite's MessageInfoFactory: only the members the app calls.
package unnamed;

public interface MessageInfoFactory {
    ProtoMessageInfo a(Class klass);

    boolean b(Class klass);
}
