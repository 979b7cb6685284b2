/*
 * Suspend-style lambda that merges stored preference entries into a UserPreferences snapshot. Keys
 * the snapshot already has are left alone. invoke builds a fresh instance bound to the
 * continuation, stores the source and current preferences, and runs invokeSuspend once with the
 * unit value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceSnapshotCall extends CoroutineLambda implements TriFunction {

    public PreferenceSource preferenceStore;
    public UserPreferences filter;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps the two captured fields from leaking between invocations.
        PreferenceSnapshotCall call = new PreferenceSnapshotCall(3, (Continuation) obj3);
        call.preferenceStore = (PreferenceSource) obj;
        call.filter = (UserPreferences) obj2;
        return call.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result from the caller is rethrown here before any work starts.
        ResultUtil.throwOnFailure(result);
        PreferenceSource store = this.preferenceStore;
        UserPreferences current = this.filter;

        // names of the keys already present
        Set keySet = current.asMap().keySet();
        ArrayList existingNames = new ArrayList<>(CollectionUtil.sizeOrDefault(keySet));
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            existingNames.add(((PreferenceKey) iterator.next()).name);
        }

        // stored entries limited to the selected keys, if any
        Map<String, ?> all = store.preferences.getAll();
        LinkedHashMap selected = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            boolean include = true;
            // A null keys set means no restriction, so every stored entry passes. Otherwise only
            // listed names are kept.
            Set keys = store.keys;
            if (keys != null) {
                include = keys.contains(key);
            }
            if (include) {
                selected.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap converted = new LinkedHashMap<>(CollectionUtil.capacityFor(selected.size()));
        for (Map.Entry entry : (Set<Map.Entry>) selected.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Set values are rebuilt through CollectionUtil.toSet, so the merge does not keep the
            // stored set object itself.
            if (value instanceof Set) {
                value = CollectionUtil.toSet((Iterable) value);
            }
            converted.put(key, value);
        }

        LinkedHashMap missing = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) converted.entrySet()) {
            // Stored values never override existing ones. For example, current {theme} plus stored
            // {theme=dark, count=3} adds only count=3.
            if (!existingNames.contains((String) entry.getKey())) {
                missing.put(entry.getKey(), entry.getValue());
            }
        }

        UserPreferences merged = new UserPreferences(new LinkedHashMap<>(current.asMap()), false);
        for (Map.Entry entry : (Set<Map.Entry>) missing.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are copied; entries of any
            // other type are dropped without error.
            if (value instanceof Boolean) {
                merged.put(new PreferenceKey(key), value);
            } else if (value instanceof Float) {
                merged.put(new PreferenceKey(key), value);
            } else if (value instanceof Integer) {
                merged.put(new PreferenceKey(key), value);
            } else if (value instanceof Long) {
                merged.put(new PreferenceKey(key), value);
            } else if (value instanceof String) {
                merged.put(new PreferenceKey(key), value);
            } else if (value instanceof Set) {
                merged.put(new PreferenceKey(key), (Set) value);
            }
        }

        // The merged map is copied into a new UserPreferences with the flag true, so the working
        // copy built with false is never returned.
        return new UserPreferences(new LinkedHashMap<>(merged.asMap()), true);
    }

    public PreferenceSnapshotCall(int arity, Continuation completion) {
        super(arity, completion);
    }
}
