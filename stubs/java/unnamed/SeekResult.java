// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult.
package unnamed;

public final class SeekResult {
    // -3: no timestamp found
    public static final SeekResult NO_RESULT = new SeekResult(-9223372036854775807L, -1L, -3);

    public final long timestamp;
    public final long offset;
    public final int type;

    /**
     * Public here, unlike media3, whose constructor is private and is reached only through factory
     * methods.
     */
    public SeekResult(long timestamp, long offset, int type) {
        this.timestamp = timestamp;
        this.offset = offset;
        this.type = type;
    }
}
