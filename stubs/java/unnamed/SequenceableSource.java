// Stand-in for media3's SequenceableLoader: no member of it is called.
package unnamed;

public interface SequenceableSource {
}
