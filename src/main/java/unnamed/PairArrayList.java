/*
 * Collects Pair items and splits them into a key array and a value array typed by the classes
 * given at construction.
 */
package unnamed;

import android.util.Pair;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class PairArrayList extends ArrayList {
    public final Class keyClass;
    public final Class valueClass;

    public PairArrayList(Class keyClass, Class valueClass) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }

    /**
     * A key or value not of its class throws ArrayStoreException; an empty list gives two empty
     * arrays.
     */
    public final MultiTypeHolder toArrays() {
        int len = size();
        Object[] keys = (Object[])Array.newInstance(keyClass, len);
        Object[] values = (Object[])Array.newInstance(valueClass, len);

        for (int i = 0; i < len; i++) {
            keys[i] = ((Pair)get(i)).first;
            values[i] = ((Pair)get(i)).second;
        }

        return new MultiTypeHolder(keys, values);
    }
}
