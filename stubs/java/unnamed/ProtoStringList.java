// Stand-in for protobuf-lite's ProtobufList of strings.
package unnamed;

import java.util.ArrayList;

public final class ProtoStringList extends ArrayList<String> {
}
