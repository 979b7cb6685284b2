// Stand-in for a library set of request options: only the members the app calls.
package unnamed;

import java.util.HashMap;

public final class RequestOptionSet {
    public final HashMap values = new HashMap();
    public final HashMap appliedKeys = new HashMap();

    public RequestOptionSet copy() {
        RequestOptionSet copy = new RequestOptionSet();
        copy.values.putAll(values);
        copy.appliedKeys.putAll(appliedKeys);
        return copy;
    }

    public void set(String key, OptionValue value) {
        values.put(key, value);
    }
}
