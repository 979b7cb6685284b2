// Stand-in for Play services' telemetry logging client (not rebuilt): logging completes at once and sends nothing.
package unnamed;

import android.content.Context;

public final class TelemetryLoggingClient {
    /** The telemetry API description. */
    public static final Object j = new Object();

    public final Context context;
    public final TelemetryLoggingOptions options;

    public TelemetryLoggingClient(Context context, Object api, TelemetryLoggingOptions options, Object settings) {
        this.context = context;
        this.options = options;
    }

    public PlayTask c(TelemetryData data) {
        PlayTask task = new PlayTask();
        task.setResult(null);
        return task;
    }
}
