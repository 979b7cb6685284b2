// Stand-in for a media3 extractor that the extractors factory hands out: only the members the app calls.
package unnamed;

public final class SingleExtractor implements Extractor {
}
