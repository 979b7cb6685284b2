// Stand-in for androidx collection's SimpleArrayMap under a new name: hands on to the real map.
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class CallbackTable extends SimpleArrayMap {
    public CallbackTable(int capacity) {
        super(capacity);
    }
}
