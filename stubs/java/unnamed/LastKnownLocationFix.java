// Stand-in for the location helper's last known fix, empty until one is read.
package unnamed;

import android.location.Location;

public final class LastKnownLocationFix {
    public Location a;
    public long b;
}
