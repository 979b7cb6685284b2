// Stand-in for a Phenotype flag store: the app only passes it to flags.
package unnamed;

public interface FlagSource {
}
