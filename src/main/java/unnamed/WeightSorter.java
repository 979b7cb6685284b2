/*
 * Ranks activity choices by how often and how recently they were used. sort clears the map, resets
 * every choice's weight to 0 and indexes it by component name. It then walks the history from its
 * end backwards, adding each matching record's weight scaled by a factor that shrinks by 5% per
 * match. Finally it sorts the list by its natural order. copyBoxedValues fills the same map with
 * boxed copies of key-value data.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WeightSorter implements ActivitySorter
{
    /**
     * Cleared at the start of every sort call, so entries from copyBoxedValues or an earlier sort
     * never survive it.
     */
    public final HashMap resolveInfos;

    public WeightSorter(int variant) {
        this.resolveInfos = new HashMap();
    }

    /**
     * Keys must be Strings. Nulls, boxed primitives, strings and their boxed arrays are stored as
     * they are, and primitive arrays are copied into boxed arrays of the same length (int[]{1, 2}
     * becomes Integer[]{1, 2}). Any other type, such as a Short or char[], stops the copy through
     * DispatchAdapter.failWithArgs, leaving already copied entries in place.
     */
    public void copyBoxedValues(final HashMap map) {
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final String key = (String)entry.getKey();
            final Object value = entry.getValue();
            if (value == null) {
                this.resolveInfos.put(key, null);
            }
            else {
                final Class<?> type = value.getClass();
                if (type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
                    if (type == boolean[].class) {
                        final boolean[] values = (boolean[])value;
                        final String tag = DataValues.tag;
                        final Boolean[] boxed = new Boolean[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else if (type == byte[].class) {
                        final byte[] values = (byte[])value;
                        final String tag = DataValues.tag;
                        final Byte[] boxed = new Byte[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else if (type == int[].class) {
                        final int[] values = (int[])value;
                        final String tag = DataValues.tag;
                        final Integer[] boxed = new Integer[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else if (type == long[].class) {
                        final long[] values = (long[])value;
                        final String tag = DataValues.tag;
                        final Long[] boxed = new Long[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else if (type == float[].class) {
                        final float[] values = (float[])value;
                        final String tag = DataValues.tag;
                        final Float[] boxed = new Float[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else if (type == double[].class) {
                        final double[] values = (double[])value;
                        final String tag = DataValues.tag;
                        final Double[] boxed = new Double[values.length];
                        for (int i = 0; i < values.length; ++i) {
                            boxed[i] = values[i];
                        }
                        this.resolveInfos.put(key, boxed);
                    }
                    else {
                        DispatchAdapter.failWithArgs(key, "Key ", " has invalid type ", type);
                        return;
                    }
                }
                else {
                    this.resolveInfos.put(key, value);
                }
            }
        }
    }

    @Override
    public void sort(final Intent intent, final List<ActivityResolveInfo> list, final List<HistoricalRecord> list2) {
        final HashMap resolveInfos = this.resolveInfos;
        resolveInfos.clear();
        // Each choice's weight restarts at 0, so weights never carry over between sorts; two
        // choices with the same package and activity name share one key and the later one replaces
        // the earlier.
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ActivityResolveInfo info = list.get(i);
            info.weight = 0.0f;
            resolveInfos.put(new ComponentName(info.resolveInfo.activityInfo.packageName, info.resolveInfo.activityInfo.name), info);
        }
        // older history entries count less
        float factor = 1.0f;
        // Only records whose activity is in the list count, and the factor shrinks only on a
        // match. Example: three matching records of weight 1 add 1 + 0.95 + 0.9025 = 2.8525.
        for (int j = list2.size() - 1; j >= 0; --j) {
            final HistoricalRecord record = list2.get(j);
            final ActivityResolveInfo info = (ActivityResolveInfo)resolveInfos.get(record.activity);
            if (info != null) {
                info.weight += record.weight * factor;
                factor *= 0.95f;
            }
        }
        // Sorted in place by ActivityResolveInfo's own ordering, once all weights are final.
        Collections.sort(list);
    }
}
