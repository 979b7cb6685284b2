// Stand-in for the tag script engine's string value: truthy when not empty, a number when it parses as one.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ScriptString implements ScriptValue {
    public final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    @Override
    public Boolean toBoolean() {
        return !this.value.isEmpty();
    }

    @Override
    public Double toNumber() {
        if (this.value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(this.value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String toStr() {
        return this.value;
    }

    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue call(String name, CallContext context, ArrayList<ScriptValue> arguments) {
        throw new IllegalStateException("string has no function ".concat(name));
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScriptString && this.value.equals(((ScriptString) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
