// Stand-in for Firebase measurement's service holder (not rebuilt): its logger and upload status store.
package unnamed;

public class MeasurementServiceHolder {
    public final MeasurementLogger j = new MeasurementLogger();
    private final MeasurementServiceConnection store = new MeasurementServiceConnection();

    /** Checks a component was created. */
    public static void m(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementServiceConnection p() {
        return store;
    }
}
