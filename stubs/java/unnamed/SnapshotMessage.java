// Stand-in for the flag library's generated snapshot message (protobuf-lite): flags, ids, time, payload.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotMessage {
    public final List<FlagMessage> flags = new ArrayList<>();
    public String primaryId = "";
    public String secondaryId = "";
    public long timestamp;
    public ByteBlock payload;

    public static RecordBuilder newBuilder() {
        return new RecordBuilder(new SnapshotMessage());
    }

    /**
     * A null flag or id is kept here; protobuf-lite's generated setters throw NullPointerException
     * instead.
     */
    public void addFlag(FlagMessage flag) { flags.add(flag); }

    public void setPrimaryId(String primaryId) { this.primaryId = primaryId; }

    public void setSecondaryId(String secondaryId) { this.secondaryId = secondaryId; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public void setPayload(ByteBlock payload) { this.payload = payload; }
}
