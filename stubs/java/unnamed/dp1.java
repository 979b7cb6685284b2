// Stand-in for two media and measurement callbacks under obfuscated names: the measurement network callback e, and the transport stream section reader (d initialises, c consumes).
package unnamed;

import java.util.Map;

public interface dp1 {
    void e(String appId, int status, Throwable error, byte[] body, Map headers);

    void c(ParsableByteArray data);

    void d(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids);
}
