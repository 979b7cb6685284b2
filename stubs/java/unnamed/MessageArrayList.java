// Stand-in for protobuf-lite's ProtobufArrayList: EMPTY is the shared list no message may change.
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class MessageArrayList extends BaseMessageList {
    public static final MessageArrayList EMPTY = new MessageArrayList(Collections.emptyList(), false);

    public MessageArrayList(Collection items, boolean mutable) {
        super(items, mutable);
    }
}
