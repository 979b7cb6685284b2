/*
 * Script-style object value backed by a string-keyed property map, with JavaScript-like
 * conversions: always truthy, NaN as a number, "[object Object]" as a string. A missing key reads
 * as UNDEFINED and setting null deletes the key, so set never stores a null. Equality and hashing
 * follow the property map, copy clones data values but shares callables, and toString renders the
 * properties in braces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScriptObject implements ScriptValue, ScriptCallable {
    public final HashMap<String, ScriptValue> properties = new HashMap<>();

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toStr() {
        return "[object Object]";
    }

    @Override
    public final ScriptValue get(String key) {
        // An absent key yields ScriptValue.UNDEFINED instead of null, so has() is the way to tell
        // a missing key from one set to UNDEFINED.
        return this.properties.containsKey(key)?this.properties.get(key):ScriptValue.UNDEFINED;
    }

    @Override
    public final boolean has(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final void set(String key, ScriptValue value) {
        if (value==null)
            this.properties.remove(key);
        else this.properties.put(key, value);
    }

    @Override
    public final Iterator keys() {
        return new ScriptKeyIterator(this.properties.keySet().iterator());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)return true;
        // Any ScriptObject subclass compares by its properties alone; since the map is mutable,
        // changing it also changes hashCode, so an object should not be changed while it sits in a
        // hashed collection.
        if (!(o instanceof ScriptObject)) return false;
        ScriptObject that = (ScriptObject) o;
        return properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public ScriptValue call(String name, CallContext context, ArrayList<ScriptValue> arguments) {
        if ("toString".equals(name)) {
            // A script call to toString returns the brace listing, not the "[object Object]" text
            // that toStr gives.
            return new ScriptString(this.toString());
        }
        // All other names go to the shared default dispatch, with the name wrapped as a
        // ScriptString.
        return ScriptCallable.invokeDefault(this, new ScriptString(name), context, arguments);
    }

    @Override
    public final ScriptValue copy() {
        // The copy is always a plain ScriptObject, even when this is a subclass.
        ScriptObject copy = new ScriptObject();
        for (Map.Entry<String, ScriptValue> entry: this.properties.entrySet()) {
            // Callable values are shared by reference and all others are cloned through their own
            // copy(), so nested data is not shared with the original.
            if (entry.getValue() instanceof ScriptCallable) {
                copy.properties.put(entry.getKey(), entry.getValue());
            } else copy.properties.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");

        final HashMap<String, ScriptValue> properties = this.properties;
        if (!properties.isEmpty()) {
            for (String key : properties.keySet()) {
                // %s uses each value's toString, and order follows HashMap iteration, not
                // insertion. Every entry ends with a comma and the last comma is removed: {a: 1,b:
                // 2}. An empty map gives {}.
                builder.append(String.format("%s: %s,", key, properties.get(key)));
            }
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return builder.append("}").toString();
    }
}
