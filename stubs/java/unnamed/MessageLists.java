// Stand-in for protobuf-lite's mutableCopy of a list field: a changeable copy of the items.
package unnamed;

public final class MessageLists {
    public static MessageList mutableCopy(MessageList list) {
        return new MessageArrayList(list, true);
    }
}
