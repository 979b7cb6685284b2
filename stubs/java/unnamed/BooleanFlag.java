// Stand-in for a Phenotype boolean flag.
package unnamed;

public final class BooleanFlag extends Flag {
    public BooleanFlag(String name, FlagSource source, boolean defaultValue) {
        super(name, source, defaultValue);
    }
}
