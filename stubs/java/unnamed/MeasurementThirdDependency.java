// Stand-in for a measurement component type, used only as a value.
package unnamed;

public class MeasurementThirdDependency {
}
