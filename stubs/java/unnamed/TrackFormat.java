// Stand-in for media3's Format: only the members the app calls.
package unnamed;

public class TrackFormat {
    public final String id;
    public final String label;
    public final String language;
    public final int roleFlags;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.roleFlags = builder.roleFlags;
    }
}
