// Stand-in for AppCompat's ActivityChooserModel.HistoricalRecord (not public outside its package): one past choice.
package unnamed;

import android.content.ComponentName;

public final class HistoricalRecord {
    public final ComponentName activity;
    public final long time;
    public final float weight;

    public HistoricalRecord(ComponentName activity, long time, float weight) {
        this.activity = activity;
        this.time = time;
        this.weight = weight;
    }
}
