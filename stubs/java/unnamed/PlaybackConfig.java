// Stand-in for media3's MediaItem.LocalConfiguration: no member of it is called.
package unnamed;

public final class PlaybackConfig {
}
