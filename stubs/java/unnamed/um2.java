// Stand-in for a Dagger module provider: hands out the module it provides from.
package unnamed;

public final class um2 implements sm2 {
    public final MeasurementModule module;
    public final int kind;

    public um2(MeasurementModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return module;
    }
}
