// Stand-in for protobuf-lite's AbstractMessageLite.addAll: adds the values to a list field, refusing nulls.
package unnamed;

import java.util.List;

public final class MessageCollections {
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element must not be null.");
            }
            list.add(value);
        }
    }
}
