// Stand-in for the tag script engine's undefined value: false, NaN and "undefined", with no methods to call.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toStr() {
        return "undefined";
    }

    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue call(String name, CallContext context, ArrayList<ScriptValue> arguments) {
        throw new IllegalStateException("undefined has no function ".concat(name));
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UndefinedValue;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
