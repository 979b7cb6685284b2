// Stand-in for media3's video colour info on a track format: only the type the format builder names.
package unnamed;

public final class ColorDescription {
}
