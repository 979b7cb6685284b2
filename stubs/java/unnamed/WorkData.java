// Stand-in for WorkManager's Data: an immutable map of values (a) of the types Data allows.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WorkData {
    public final Map a;

    public WorkData(Map values) {
        this.a = Collections.unmodifiableMap(new HashMap(values));
    }

    /** A copy of other's values. */
    public WorkData(WorkData other) {
        this(other.a);
    }

    /** Checks every value is of a type Data can hold (null, boxed primitives, String or their arrays). */
    public static void b(WorkData data) {
        for (Object entry : data.a.entrySet()) {
            Object value = ((Map.Entry) entry).getValue();
            if (value != null && !(value instanceof Boolean || value instanceof Number || value instanceof String
                    || value instanceof boolean[] || value instanceof int[] || value instanceof long[]
                    || value instanceof float[] || value instanceof double[] || value instanceof String[]
                    || value instanceof Boolean[] || value instanceof Integer[] || value instanceof Long[])) {
                throw new IllegalArgumentException("Key " + ((Map.Entry) entry).getKey() + " has invalid type " + value.getClass());
            }
        }
    }
}
