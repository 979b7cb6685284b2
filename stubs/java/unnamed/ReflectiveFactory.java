// Stand-in for protobuf-lite's MessageSchema: the schema of a plain message, from its info.
package unnamed;

public final class ReflectiveFactory implements TypeAdapter {
    public final TypeInfo info;
    public final FieldHandler handler;
    public final Exclusion exclusion;

    private ReflectiveFactory(TypeInfo info, FieldHandler handler, Exclusion exclusion) {
        this.info = info;
        this.handler = handler;
        this.exclusion = exclusion;
    }

    public static TypeAdapter create(TypeInfo info, FieldHandler handler, Exclusion exclusion) {
        return new ReflectiveFactory(info, handler, exclusion);
    }
}
