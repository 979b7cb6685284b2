// Stand-in for media3's video graph registry handed to the single-input video graph factory.
package unnamed;

public final class VideoGraphRegistry {
}
