// Stand-in for Play services' TelemetryData: a batch of method invocation records.
package unnamed;

import java.util.List;

public final class TelemetryData {
    public final List a;
    public final int b;

    public TelemetryData(List records, int batchId) {
        this.a = records;
        this.b = batchId;
    }
}
