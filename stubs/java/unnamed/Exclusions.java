// Stand-in for protobuf-lite's ExtensionSchemas: the lite extension schema.
package unnamed;

public final class Exclusions {
    public static final Exclusion DEFAULT = new Exclusion();
}
