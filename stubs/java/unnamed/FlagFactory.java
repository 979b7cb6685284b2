// Stand-in for a Phenotype flag factory bound to one store.
package unnamed;

public final class FlagFactory {
    public final FlagSource source;

    public FlagFactory(FlagSource source) {
        this.source = source;
    }

    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, source, defaultValue);
    }
}
