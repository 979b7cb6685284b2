// Stand-in for DataStore's MutablePreferences: a map of preference keys to values, frozen once read-only.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserPreferences {
    private final Map<PreferenceKey, Object> values;
    /**
     * Fixed at construction in this stub, unlike DataStore, whose freeze() locks a mutable copy
     * later.
     */
    private final boolean frozen;

    public UserPreferences(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    public UserPreferences(Map values, boolean frozen) {
        this.values = values;
        this.frozen = frozen;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do not mutate preferences once returned to DataStore.");
        }
    }

    public void set(PreferenceKey key, Object value) {
        checkMutable();
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void put(PreferenceKey key, Object value) {
        set(key, value);
    }

    public Map asMap() {
        return Collections.unmodifiableMap(values);
    }
}
