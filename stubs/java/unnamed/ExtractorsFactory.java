// Stand-in for media3's ExtractorsFactory: only the members the app calls.
package unnamed;

public interface ExtractorsFactory {
    Extractor[] a();
}
