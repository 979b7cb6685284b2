// Stand-in for Play Core's asset-pack bundle converter: copies one key at a time between a Bundle and WorkManager Data, under a key prefix. Mode 14 writes a Bundle (f) into Data (g); any other mode reads Data (f) back into a Bundle (g).
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public class BundleDataConverter {
    public final int c;
    public final Object d;
    public final Object f;
    public final Object g;

    public BundleDataConverter(String prefix, Object source, Object target, int mode, boolean unused) {
        this.d = prefix;
        this.f = source;
        this.g = target;
        this.c = mode;
    }

    public String key(String name) {
        return ((String) d).concat(name);
    }

    /** A string value. */
    public void v(String name) {
        if (c == 14) {
            ((WorkDataBuilder) g).a.put(key(name), ((Bundle) f).getString(name));
        } else {
            Object value = ((WorkData) f).a.get(key(name));
            ((Bundle) g).putString(name, value instanceof String ? (String) value : null);
        }
    }

    /** An int value. */
    public void q(String name) {
        if (c == 14) {
            ((WorkDataBuilder) g).a.put(key(name), ((Bundle) f).getInt(name));
        } else {
            Object value = ((WorkData) f).a.get(key(name));
            ((Bundle) g).putInt(name, value instanceof Integer ? (Integer) value : 0);
        }
    }

    /** A long value. */
    public void r(String name) {
        u(0L, name);
    }

    /** A long value, defaulting to defaultValue. */
    public void u(long defaultValue, String name) {
        if (c == 14) {
            ((WorkDataBuilder) g).a.put(key(name), ((Bundle) f).getLong(name, defaultValue));
        } else {
            Object value = ((WorkData) f).a.get(key(name));
            ((Bundle) g).putLong(name, value instanceof Long ? (Long) value : defaultValue);
        }
    }

    /** A list of strings; it is returned as well as copied. */
    public ArrayList o(String name) {
        if (c == 14) {
            ArrayList list = ((Bundle) f).getStringArrayList(name);
            ((WorkDataBuilder) g).a.put(key(name), list == null ? null : list.toArray(new String[0]));
            return list == null ? new ArrayList() : list;
        }
        Object value = ((WorkData) f).a.get(key(name));
        ArrayList list = value instanceof String[] ? new ArrayList(Arrays.asList((String[]) value)) : new ArrayList();
        ((Bundle) g).putStringArrayList(name, list);
        return list;
    }
}
