// Stand-in for media3's AudioTrack initialization failure cause: only the members the app calls.
package unnamed;

public class AudioTrackError extends Exception {
}
