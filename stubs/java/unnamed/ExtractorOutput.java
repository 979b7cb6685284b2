// Stand-in for media3's ExtractorOutput: hands out a track output by id and type.
package unnamed;

public interface ExtractorOutput {
    TrackOutput h(int id, int type);
}
