// Stand-in for a media3 constant holder: only the members the app calls.
package unnamed;

public final class Media3Constants {
    public static final Media3Constants b = new Media3Constants();
}
