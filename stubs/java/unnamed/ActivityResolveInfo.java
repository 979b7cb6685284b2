// Stand-in for AppCompat's ActivityChooserModel.ActivityResolveInfo (not public outside its package): a chooser entry and its weight, heaviest first.
package unnamed;

import android.content.pm.ResolveInfo;

public final class ActivityResolveInfo implements Comparable<ActivityResolveInfo> {
    public final ResolveInfo resolveInfo;
    public float weight;

    public ActivityResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public int compareTo(ActivityResolveInfo other) {
        return Float.compare(other.weight, weight);
    }
}
