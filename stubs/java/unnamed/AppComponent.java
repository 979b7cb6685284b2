// Stand-in for Play services measurement's app-wide component: the logger it holds.
package unnamed;

public class AppComponent {
    public AppLogger logger;

    /** Fails when the component has not been set up yet. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
