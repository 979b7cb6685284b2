// Stand-in for protobuf-lite's GeneratedMessageLite: only the members the app calls.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public static void registerDefaultInstance(Class type, LiteMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);

    /** A builder for this message (method 5, NEW_BUILDER). */
    public Object createBuilder() {
        return dynamicMethod(5);
    }
}
