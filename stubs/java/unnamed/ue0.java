// Stand-in for media3's ExtractorOutput: hands out a track output by id and type.
package unnamed;

public interface ue0 {
    fa2 h(int id, int type);
}
