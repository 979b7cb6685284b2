// Stand-in for protobuf-lite's SchemaUtil: the shared unknown-field handler.
package unnamed;

public final class Registries {
    public static final FieldHandler HANDLER = new FieldHandler();
}
