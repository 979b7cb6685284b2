// Stand-in for a Phenotype flag store bound to a registry: the app only passes it to flags.
package unnamed;

public final class FlagStore implements FlagSource {
}
