// Stand-in for the tag script engine's value interface: the conversions, the method call and the copy its values implement.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    ScriptValue UNDEFINED = new UndefinedValue();

    Boolean toBoolean();

    Double toNumber();

    String toStr();

    Iterator keys();

    ScriptValue call(String name, CallContext context, ArrayList<ScriptValue> arguments);

    ScriptValue copy();
}
