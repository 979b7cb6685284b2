// Stand-in for a Phenotype long flag.
package unnamed;

public final class LongFlag extends Flag {
    public LongFlag(String name, FlagSource source, long defaultValue) {
        super(name, source, defaultValue);
    }
}
