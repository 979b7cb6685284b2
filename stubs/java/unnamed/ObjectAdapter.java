// Stand-in for protobuf-lite's MessageSetSchema: the schema of a message set, from its default instance.
package unnamed;

public final class ObjectAdapter implements TypeAdapter {
    public final FieldHandler handler;
    public final Object defaultInstance;

    public ObjectAdapter(FieldHandler handler, Object defaultInstance) {
        this.handler = handler;
        this.defaultInstance = defaultInstance;
    }
}
