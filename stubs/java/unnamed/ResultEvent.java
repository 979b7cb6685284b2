// Stand-in for Firebase transport's event record: the values its builder checked.
package unnamed;

import java.util.HashMap;

/**
 * Equals by identity, unlike Firebase transport's AutoValue event, which compares values.
 */
public final class ResultEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;

    public ResultEvent(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
