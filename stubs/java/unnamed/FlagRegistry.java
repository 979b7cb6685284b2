// Stand-in for the measurement library's flag registry: the registered flags and the default store.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    /** Every flag made by MeasurementConfig.flagFactory, in the order made. */
    public static final List flags = Collections.synchronizedList(new ArrayList());

    public static final FlagRegistry DEFAULT = new FlagRegistry(new FlagStore());

    public final Object store;

    public FlagRegistry(Object store) {
        this.store = store;
    }
}
