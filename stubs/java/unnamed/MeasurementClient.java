// Stand-in for Firebase Analytics' measurement client: analytics is not rebuilt, so events are only kept.
package unnamed;

import java.util.ArrayList;

public final class MeasurementClient {
    public final ArrayList<AnalyticsEvent> events = new ArrayList<>();

    public void record(AnalyticsEvent event) {
        events.add(event);
    }
}
