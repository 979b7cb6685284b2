// Stand-in for the tag script engine's object interface: named properties, and the fallback for methods an object does not handle.
package unnamed;

import java.util.ArrayList;

public interface ScriptCallable {
    ScriptValue get(String key);

    boolean has(String key);

    void set(String key, ScriptValue value);

    /** A method the object does not handle itself: the call fails, naming the method. */
    static ScriptValue invokeDefault(ScriptCallable target, ScriptString name, CallContext context, ArrayList<ScriptValue> arguments) {
        throw new IllegalStateException("Object has no function ".concat(name.toStr()));
    }
}
