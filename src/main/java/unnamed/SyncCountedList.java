/*
 * Holds per-Dispatcher counts, a tag set and an item list behind one private lock. getCount and
 * iterator read them inside that lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SyncCountedList implements Iterable {
    public final Object lock;
    public final java.util.HashMap counts;
    public java.util.Set tags;
    public java.util.List items;

    {
        this.lock = new Object();
        this.counts = new java.util.HashMap();
        // tags and items start as empty immutable collections, so iterating before any items are
        // set yields nothing.
        Set emptyTags = Collections.emptySet();
        this.tags = emptyTags;
        List emptyItems = Collections.emptyList();
        this.items = emptyItems;
    }

    public final int getCount(Dispatcher tag) {
        synchronized (this.lock) {
            // A Dispatcher with no entry yields 0 rather than a failed lookup.
            return this.counts.containsKey(tag) ? ((Integer) this.counts.get(tag)).intValue() : 0;
        }
    }

    @Override
    public final Iterator iterator() {
        synchronized (this.lock) {
            return this.items.iterator();
        }
    }
}
