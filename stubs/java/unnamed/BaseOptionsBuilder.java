// Stand-in for media3's TrackSelectionParameters.Builder: the base of its selector options builder.
package unnamed;

public class BaseOptionsBuilder {
}
