// Stand-in for Firebase measurement's service holder (not rebuilt): its logger and upload status store.
package unnamed;

public class o83 {
    public final g63 j = new g63();
    private final qe3 store = new qe3();

    /** Checks a component was created. */
    public static void m(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public qe3 p() {
        return store;
    }
}
