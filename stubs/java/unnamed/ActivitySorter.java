// Stand-in for AppCompat's ActivityChooserModel.ActivitySorter (not public outside its package): orders the chooser's activities.
package unnamed;

import android.content.Intent;

import java.util.List;

public interface ActivitySorter {
    void sort(Intent intent, List<ActivityResolveInfo> activities, List<HistoricalRecord> historicalRecords);
}
