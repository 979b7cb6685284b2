package unnamed;

import android.os.Bundle;

/**
 * One analytics event to record: its name and parameters, the origin that logged it (null for the
 * app) and whether it was logged on the app's own behalf.
 */
public final class AnalyticsEvent {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;
    public final long timestamp;

    public AnalyticsEvent(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
        this.timestamp = System.currentTimeMillis();
    }
}
