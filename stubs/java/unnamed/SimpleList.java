// Stand-in for androidx collection's LongSparseArray as RecyclerView uses it: values with lazy deletion.
package unnamed;

public final class SimpleList {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    // set when a slot was marked deleted; the next read compacts
    public boolean garbage;

    public int size() {
        if (garbage) {
            compact();
        }
        return count;
    }

    public Object getValue(int index) {
        if (garbage) {
            compact();
        }
        return values[index];
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != ArrayMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            values[i] = null;
        }
        count = kept;
        garbage = false;
    }
}
