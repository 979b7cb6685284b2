/*
 * Protobuf-lite style message with one repeated field of RepeatedMessageItem values. A default
 * instance is created and registered when the class loads, and dynamicMethod returns the builder,
 * parser, schema info or new instances for the runtime, keyed by an integer code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RepeatedMessage extends LiteMessage {
    private static final RepeatedMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy on the first add.
     */
    private MessageList items = MessageArrayList.EMPTY;
    private static volatile MessageParser PARSER;

    public static RepeatedMessageBuilder newBuilder() {
        return (RepeatedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RepeatedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 gives the initialized flag 1, 3 the message info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser. Any other code,
        // including 2, throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String str = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{str, RepeatedMessageItem.class});
            case 3:
                return new RepeatedMessage();
            case 4:
                return new RepeatedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a parser published inside the
                // lock is seen complete by threads that read it without the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser retVal;
                    synchronized (RepeatedMessage.class) {
                        retVal = PARSER;
                        if (retVal == null) {
                            retVal = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = retVal;
                        }
                    }
                    return retVal;
                } else {
                    return parser;
                }
            default:
                throw null;
        }
    }

    static {
        RepeatedMessage defaultInstance = new RepeatedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(RepeatedMessage.class, defaultInstance);
    }

    public final List getItems() {
        return this.items;
    }

    public final void addAllItems(ArrayList param) {
        MessageList items = this.items;
        // When the current list is not mutable it is replaced by a mutable copy, and the additions
        // go to that copy instead of the shared list.
        if (!((BaseMessageList) items).mutable) {
            this.items = MessageLists.mutableCopy(items);
        }

        MessageCollections.addAll(param, this.items);
    }
}
