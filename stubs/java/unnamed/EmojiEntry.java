// Stand-in for emoji2's TypefaceEmojiRasterizer: only the members the app calls.
package unnamed;

public final class EmojiEntry {
    // bits 0-1: glyph check (0 unchecked, 1 missing, 2 drawable); bit 2: excluded
    public int state;
    public final MetadataTable table;

    public EmojiEntry(MetadataTable table) {
        this.table = table;
    }

    public MetadataTable metadata() {
        return table;
    }
}
