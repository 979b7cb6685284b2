// Stand-in for media3's Format: only the members the app calls.
package unnamed;

public class TrackFormat {
    public final String id;
    public final String label;
    public final String language;
    public final int roleFlags;
    /** The sample MIME type. */
    public final String mimeType;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.roleFlags = builder.roleFlags;
        this.mimeType = builder.sampleMimeType;
    }
}
