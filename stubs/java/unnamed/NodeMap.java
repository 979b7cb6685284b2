// Stand-in for androidx collection's ArrayMap under the app's name (the vector drawable's name-to-node map): hands on to the real class.
package unnamed;

import androidx.collection.ArrayMap;

public class NodeMap extends ArrayMap<String, Object> {
    public NodeMap(int capacity) {
        super(capacity);
    }
}
