// Stand-in for protobuf-lite's ExtensionSchema: only the type the schemas are built with.
package unnamed;

public final class Exclusion {
}
