// Stand-in for media3's TrackGroupArray: used as a map key only.
package unnamed;

public final class FlagKey {
}
