// Stand-in for a Dagger module provider: hands out the module it provides from.
package unnamed;

public final class ModuleProvider implements DaggerProvider {
    public final MeasurementModule module;
    public final int kind;

    public ModuleProvider(MeasurementModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return module;
    }
}
