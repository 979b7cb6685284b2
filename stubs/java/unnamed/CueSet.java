// Stand-in for media3's subtitle cue group on a track format: only the type the format builder names.
package unnamed;

public final class CueSet {
}
