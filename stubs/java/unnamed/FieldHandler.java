// Stand-in for protobuf-lite's UnknownFieldSchema: only the type the schemas are built with.
package unnamed;

public final class FieldHandler {
}
