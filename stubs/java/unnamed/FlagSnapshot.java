// Stand-in for the flag library's snapshot: the flags, two ids, a time and an optional payload.
package unnamed;

import java.util.List;

public final class FlagSnapshot {
    private final List<FlagEntry> entries;
    private final String primaryId;
    private final String secondaryId;
    private final long timestamp;
    private final ByteBlock payload;

    public FlagSnapshot(List<FlagEntry> entries, String primaryId, String secondaryId, long timestamp, ByteBlock payload) {
        this.entries = entries;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public List<FlagEntry> getEntries() { return entries; }

    public String getPrimaryId() { return primaryId; }

    public String getSecondaryId() { return secondaryId; }

    public long getTimestamp() { return timestamp; }

    public boolean hasPayload() { return payload != null; }

    public ByteBlock getPayload() { return payload; }
}
