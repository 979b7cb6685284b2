// Stand-in for a media3 release key: the app only uses it as a map key.
package unnamed;

public final class ReleaseKey {
}
