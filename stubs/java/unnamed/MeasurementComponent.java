// Stand-in for a measurement component built from its three dependencies.
package unnamed;

public final class MeasurementComponent {
    public final MeasurementFirstDependency a;
    public final DoubleCheck b;
    public final MeasurementThirdDependency c;

    public MeasurementComponent(MeasurementFirstDependency first, DoubleCheck lazy, MeasurementThirdDependency third) {
        this.a = first;
        this.b = lazy;
        this.c = third;
    }
}
