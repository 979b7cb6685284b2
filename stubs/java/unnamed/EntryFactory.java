// Stand-in for protobuf-lite's MessageInfoFactory: whether a message class is served, and its schema info.
package unnamed;

public interface EntryFactory {
    boolean isSupported(Class messageClass);

    Object messageInfoFor(Class messageClass);
}
