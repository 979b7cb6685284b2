// Stand-in for a registry of scheduled tasks by key.
package unnamed;

import java.util.HashMap;

public final class ScheduledTaskRegistry {
    public final HashMap a = new HashMap();
}
