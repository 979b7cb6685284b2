// Stand-in for media3's TrackSelectionParameters: the base its selector options extend.
package unnamed;

public abstract class BaseOptions {
    public BaseOptions(BaseOptionsBuilder builder) {
    }

    public abstract BaseOptionsBuilder toBuilder();
}
