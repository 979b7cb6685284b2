/*
 * Holds a chapter table-of-contents frame, tagged "CTOC" through the MetadataFrame constructor: an
 * element id, two flags, child element ids and nested frames, all fixed after construction, with
 * the arrays kept exactly as passed. Equality compares every field, the arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTableOfContentsFrame extends MetadataFrame {
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;

    public final MetadataFrame[] subFrames;

    public ChapterTableOfContentsFrame(
            String elementId,
            boolean isOrdered,
            boolean isTopLevel,
            String[] childElementIds,
            MetadataFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            Class otherClass = obj.getClass();
            if (ChapterTableOfContentsFrame.class != otherClass) {
                return false;
            }
            ChapterTableOfContentsFrame other = (ChapterTableOfContentsFrame) obj;
            // elementId must be non-null, both here and in hashCode, or a NullPointerException
            // follows.
            if (this.isOrdered != other.isOrdered
                    || this.isTopLevel != other.isTopLevel
                    || !this.elementId.equals(other.elementId)
                    || !Arrays.equals(this.childElementIds, other.childElementIds)
                    || !Arrays.equals(this.subFrames, other.subFrames)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes only the two flags and elementId, so frames that differ only in children or
        // sub-frames share a hash, which equals still tells apart. An ordered, not top-level frame
        // gives 507408 + elementId.hashCode().
        return 31 * (31 * ((this.isOrdered ? 1 : 0) + 527) + (this.isTopLevel ? 1 : 0))
                + this.elementId.hashCode();
    }
}
