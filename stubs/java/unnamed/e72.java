// Stand-in for Play services' TelemetryData: a batch of method invocation records.
package unnamed;

import java.util.List;

public final class e72 {
    public final List a;
    public final int b;

    public e72(List records, int batchId) {
        this.a = records;
        this.b = batchId;
    }
}
