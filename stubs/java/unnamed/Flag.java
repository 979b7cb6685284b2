// Stand-in for a Phenotype flag: a name, its store and a default value.
package unnamed;

public class Flag {
    public final String name;
    public final FlagSource source;
    public final Object defaultValue;

    public Flag(String name, FlagSource source, Object defaultValue) {
        this.name = name;
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
