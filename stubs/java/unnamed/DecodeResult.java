// Stand-in for media3's Subtitle (a decoded result): only the members the app calls.
package unnamed;

public interface DecodeResult {
}
