// Stand-in for protobuf-lite's GeneratedMessageLite: only the members the app calls.
package unnamed;

public abstract class ProtoMessageBase {

    // The default instance of a message class is a fresh empty message.
    public static <T extends ProtoMessageBase> T defaultInstanceOf(Class<T> klass) throws ReflectiveOperationException {
        return klass.getDeclaredConstructor().newInstance();
    }

    // 3 asks for the message info.
    public abstract Object dynamicMethod(int method);
}
