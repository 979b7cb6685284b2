package unnamed;

/**
 * Asks a map view to fit its whole content on screen.
 */
public interface ZoomListener {
    void zoomToFit();
}
