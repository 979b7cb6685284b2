/*
 * Script value for null: it prints as "null", converts to 0.0 and false, and keys() returns null.
 * Any function call on it fails. All NullValue instances are equal and share hash code 1, which
 * keeps equals and hashCode consistent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ScriptValue {
    @Override
    public final ScriptValue call(String functionName, CallContext context,
                                    ArrayList args) {
        // For example, calling "length" fails with "null has no function length".
        throw new IllegalStateException("null has no function ".concat(functionName));
    }

    @Override
    public final String toStr() {
        return "null";
    }

    @Override
    public final ScriptValue copy() {
        return UNDEFINED;
    }

    @Override
    public final Double toNumber() {
        return 0.0;
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final Iterator keys() {
        return null;
    }
}
