// Stand-in for media3's TrackOutput: no member of it is called.
package unnamed;

public interface SampleOutput {
}
