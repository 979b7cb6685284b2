// Stand-in for media3's SampleStream: no member of it is called.
package unnamed;

public interface SampleStream {
}
