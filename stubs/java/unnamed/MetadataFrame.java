// Stand-in for media3's Id3Frame: only the members the app calls.
package unnamed;

public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }
}
