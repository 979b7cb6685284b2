// Stand-in for media3's Extractor: the app only names the type.
package unnamed;

public interface Extractor {
}
