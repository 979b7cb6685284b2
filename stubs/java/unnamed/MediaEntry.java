// Stand-in for media3's MediaItem: only the local configuration field that is read.
package unnamed;

public final class MediaEntry {
    public final PlaybackConfig playbackConfig;

    public MediaEntry(PlaybackConfig playbackConfig) {
        this.playbackConfig = playbackConfig;
    }
}
