// Stand-in for media3's SeekParameters: no member of it is called.
package unnamed;

public final class SeekParameters {
}
