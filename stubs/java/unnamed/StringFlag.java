// Stand-in for a Phenotype string flag.
package unnamed;

public final class StringFlag extends Flag {
    public StringFlag(String name, FlagSource source, String defaultValue) {
        super(name, source, defaultValue);
    }
}
