// Stand-in for androidx lifecycle's MutableCreationExtras: only the members the app calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CreationExtrasMap {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public CreationExtrasMap(int unused) {
    }
}
