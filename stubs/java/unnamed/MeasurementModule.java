// Stand-in for a Dagger module of the measurement components.
package unnamed;

public class MeasurementModule {
}
