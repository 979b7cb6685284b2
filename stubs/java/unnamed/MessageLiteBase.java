// Stand-in for protobuf-lite's GeneratedMessageLite: the registry of default instances and the generated dispatch method.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageLiteBase {
    private static final ConcurrentHashMap<Class, MessageLiteBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class messageClass, MessageLiteBase instance) {
        defaultInstances.put(messageClass, instance);
    }

    /** The registered default instance, loading the class first so its static block registers it. */
    public static MessageLiteBase defaultInstanceOf(Class messageClass) throws ClassNotFoundException {
        MessageLiteBase instance = defaultInstances.get(messageClass);
        if (instance == null) {
            Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            instance = defaultInstances.get(messageClass);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for ".concat(messageClass.getName()));
        }
        return instance;
    }

    /** The generated method switch: 1 memoized init flag, 3 message info, 4 new instance, 5 builder, 6 default instance. */
    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    /** The same switch under its other generated name; a message overrides one of the two. */
    public Object dispatch(int method) {
        throw new UnsupportedOperationException("Message does not implement method " + method);
    }
}
