/*
 * Iterates keys lazily. The first key is a random int, and each later key is what the table's
 * Successor returns for the previous key; a null ends the iteration. hasNext and next compute a
 * key only when none is pending, so repeated hasNext calls do not skip keys.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator, KeyProvider {

    // -2: nothing produced yet, -1: value handed out, 0: exhausted, 1: value ready
    public int state;
    public final KeyTable table;
    public Object nextKey = null;

    public KeyIterator(KeyTable keyTable) {
        this.table = keyTable;
        this.state = -2;
    }

    public final void advance() {
        Object value;
        if (this.state == -2) {
            // nextInt(2147418112) yields 0..2147418111, so the first key falls in
            // 65536..2147483647, the top of the int range.
            value = RandomSource.holder.current().nextInt(2147418112) + 65536;
        } else {
            Successor successor = (Successor) this.table.successor;
            value = successor.successorOf(this.nextKey);
        }
        this.nextKey = value;
        this.state = value != null ? 1 : 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            advance();
        }
        if (this.state != 0) {
            Object value = this.nextKey;
            this.state = -1;
            return value;
        }
        // Past the end, next calls ObjectCleaner.reportExhausted and returns null if that call
        // returns.
        ObjectCleaner.reportExhausted();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
