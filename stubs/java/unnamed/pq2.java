// Stand-in for Play services' telemetry logging client (not rebuilt): logging completes at once and sends nothing.
package unnamed;

import android.content.Context;

public final class pq2 {
    /** The telemetry API description. */
    public static final Object j = new Object();

    public final Context context;
    public final f72 options;

    public pq2(Context context, Object api, f72 options, Object settings) {
        this.context = context;
        this.options = options;
    }

    public ek3 c(e72 data) {
        ek3 task = new ek3();
        task.setResult(null);
        return task;
    }
}
