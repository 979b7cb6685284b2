// Stand-in for protobuf-lite's ProtobufList: a list field of a message.
package unnamed;

import java.util.List;

public interface MessageList extends List {
}
